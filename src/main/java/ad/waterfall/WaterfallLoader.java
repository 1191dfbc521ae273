/*
 * Runs a tiered ad-loading waterfall. startWaterfall first checks for a pending error and the
 * subclass state, then either reports that state or starts a round with a fresh loadId. A round
 * loads amazonAdapter first, and either outcome schedules maxAdapter; a successful amazonAdapter
 * load hands its keyword to maxAdapter. A failure of maxAdapter re-reads the config, and each JSON
 * entry with a "class" key becomes an adapter built by reflection and loaded. Each request sent
 * registers a CountDownTimer in loadTimers, which the load result or its own timeout cancels and
 * removes. Most steps go through HandlerUtil.postDelayed, while config parsing and health reports
 * run through HandlerUtil.instance.execute.
 */
package ad.waterfall;

import json.JsonBuilder;

import android.app.Activity;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import parser.JsonParser;

import com.calratec.sdk.base.MJSDK;
import com.calratec.sdk.ma2.adapters.MA2BaseAdapter;
import com.calratec.sdk.ma2.adapters.amazon.MA2AmazonAdapter;
import com.calratec.sdk.ma2.adapters.max.MA2MaxAdapter;
import com.calratec.sdk.utils.LogUtil;
import com.facebook.analytics.bridge.a_2;

import ads.core.AdControllerBase;
import ads.core.AdError2;
import ads.core.AdListener2;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.WeakHashMap;

import mediation.AdWaterfallListener;
import mediation.WaterfallCallback;

import util.HandlerUtil;
import util.StringUtil;

/**
 * Subclasses supply initWaterfall, the state and pending-error queries, and the success, error and
 * MAX-ready handlers. The loadId, loadStartTime, adStatus, adUnitId, activity and listener used
 * below are inherited state, not fields declared here.
 */
public abstract class WaterfallLoader extends AdControllerBase implements AdWaterfallListener {

    // ==========================================
    // 核心状态与数据成员 (Core States & Data)
    // ==========================================

    @Nullable
    public WaterfallCallback callback;

    // 瀑布流核心调度相关成员
    public ArrayList<MA2BaseAdapter> adapters = new ArrayList<>();
    /**
     * First tier of each round. startWaterfall sets it to null just before initWaterfall, so it
     * only holds what initWaterfall assigns for the current round.
     */
    @Nullable
    public MA2AmazonAdapter amazonAdapter;
    /**
     * Second tier. onAdapterFailed and onAdapterLoaded schedule it, and its failure makes
     * onMaxAdapterFailed re-read the config through parseConfigAsync.
     */
    @Nullable
    public MA2MaxAdapter maxAdapter;
    /**
     * Maps each adapter with a request in flight to its timeout timer. Entries are added right
     * after loadAdWithAdapter and removed either by the listener on a load result or by the
     * timer's own onFinish. Keys are weak, so an entry alone does not keep an adapter reachable.
     */
    public WeakHashMap<MA2BaseAdapter, CountDownTimer> loadTimers = new WeakHashMap<>();

    // Amazon 广告回调
    public AdEventListener amazonListener = new AdEventListener() {
        @Override
        public final void onAdLoadFailed(@NonNull MA2BaseAdapter adapter, @NonNull String msg) {
            // onAdapterFailed runs before the timer is touched. Its loadEnd check makes a failure
            // that arrives after the timer already fired a no-op.
            onAdapterFailed(adapter, msg);
            // 超时任务从 map 中删除
            CountDownTimer timer = loadTimers.get(adapter);
            if (null != timer) {
                timer.cancel();
                loadTimers.remove(adapter);
            }
        }

        @Override
        public final void onAdLoaded(@NonNull MA2BaseAdapter adapter) {
            onAdapterLoaded(adapter);
            // 超时任务从 map 中删除
            CountDownTimer timer = loadTimers.get(adapter);
            if (null != timer) {
                timer.cancel();
                loadTimers.remove(adapter);
            }
        }

        @Override
        public final void onAdShown(@NonNull MA2BaseAdapter adapter) {
            // Status codes used across this class: 0 idle or closed, 1 loading, 2 loaded, 3
            // failed, 4 clicked, 5 shown.
            adapter.status = 5;
        }

        @Override
        public final void onAdClicked(@NonNull MA2BaseAdapter adapter) {
            adapter.status = 4;
        }

        @Override
        public final void onAdClosed(@NonNull MA2BaseAdapter adapter) {
            adapter.status = 0;
        }

        @Override
        public final void onAdShowFailed(@NonNull MA2BaseAdapter adapter, @NonNull String s) {
            adapter.status = 0;
        }

        @Override
        public final void onAdRewarded(@NonNull MA2BaseAdapter adapter) {
        }

        @Override
        public final void onAdTimeout() {
        }
    };

    // MAX 广告回调
    public AdEventListener maxListener = new AdEventListener() {
        @Override
        public final void onAdLoadFailed(@NonNull MA2BaseAdapter adapter, @NonNull String msg) {
            // The optional health report is queued before the failure handling, so the report is
            // submitted before the config re-parse that onMaxAdapterFailed starts.
            if (MJSDK.getIsUseAdHealth()) {
                HandlerUtil.instance.execute(() -> reportWaterfallHealth(adapter), 0L);
            }
            // The cast requires that this listener is only ever given to MA2MaxAdapter instances;
            // any other adapter would throw ClassCastException here.
            onMaxAdapterFailed((MA2MaxAdapter) adapter, msg);
            // 超时任务从 map 中删除
            CountDownTimer timer = loadTimers.get(adapter);
            if (null != timer) {
                timer.cancel();
                loadTimers.remove(adapter);
            }
        }

        @Override
        public final void onAdLoaded(@NonNull MA2BaseAdapter adapter) {
            if (MJSDK.getIsUseAdHealth()) {
                HandlerUtil.instance.execute(() -> reportUnitHealth(adapter), 0L);
            }
            // Success goes to the subclass hook, not to onAdapterLoaded, so no further tier is
            // scheduled from here.
            onMaxAdapterReady((MA2MaxAdapter) adapter);
            // 超时任务从 map 中删除
            CountDownTimer timer = loadTimers.get(adapter);
            if (null != timer) {
                timer.cancel();
                loadTimers.remove(adapter);
            }
        }

        @Override
        public final void onAdShown(@NonNull MA2BaseAdapter adapter) {
            adapter.status = 5;
            notifyShown();
        }

        @Override
        public final void onAdClicked(@NonNull MA2BaseAdapter adapter) {
            adapter.status = 4;
            onClicked();
            notifyClicked();
        }

        @Override
        public final void onAdClosed(@NonNull MA2BaseAdapter adapter) {
            adapter.status = 0;
            // After this, getWinnerNetwork returns "unknown" and getWinnerPrice returns 0.0 until
            // a winner is set again.
            winner = null;
            notifyClosed();
        }

        @Override
        public final void onAdRewarded(@NonNull MA2BaseAdapter adapter) {
            // A reward also fires the onAdReady hook before listeners get notifyRewarded.
            onAdReady();
            notifyRewarded();
        }

        @Override
        public final void onAdShowFailed(@NonNull MA2BaseAdapter adapter, @NonNull String s) {
            adapter.status = 0;
            // Every show failure is reported with code 101, carrying the adapter's message.
            notifyShowFailed(new AdError2(101, s));
        }

        @Override
        public final void onAdTimeout() {
            notifyTimeout();
        }
    };

    /**
     * Read by continueWaterfall and by the two winner getters. Both close paths reset it to null.
     */
    @Nullable
    public MA2BaseAdapter winner;
    /**
     * Set when the state is 6 or the config string is empty. loadAdapters checks it so the config
     * error is reported only once, until startWaterfall clears it for a new round.
     */
    public boolean hasError = false;
    /**
     * startWaterfall compares retryCount against this. With the defaults, 0 against
     * Integer.MAX_VALUE, the comparison is false, so each round rebuilds adapters through
     * initWaterfall instead of going straight to the config.
     */
    public int maxRetries = Integer.MAX_VALUE;
    /**
     * Passed to the config lookup and to every health report, tying them to this placement.
     */
    public int adPosition;
    @Nullable
    public String tag;
    public short retryCount = 0;
    public short delayStep = 0;
    /**
     * Incremented once per round in startWaterfall and stamped on each adapter through
     * setLoadIndex, so adapters can be grouped by round.
     */
    public short loadIndex = 0;      // 加载次序
    public short sessionCount = 0;

    // ==========================================
    // 生命周期 (Lifecycle)
    // ==========================================

    /**
     * 构造函数 (Constructor)
     */
    public WaterfallLoader(@NonNull String s, @NonNull Activity activity) {
        // All loading state starts empty; nothing loads until scheduleWaterfall is called.
        super(s, activity);
    }

    // ==========================================
    // 对外暴露接口 (Public API)
    // ==========================================

    public final void setCallback(@Nullable WaterfallCallback callback) {
        this.callback = callback;
    }

    // ==========================================
    // 瀑布流流程控制 (Waterfall Flow Control)
    // ==========================================

    public float getAdWidth() {
        // -1 is the default for both dimensions. prepareAdapter passes these values to setAdSize,
        // so sized formats override them.
        return -1f;
    }

    public float getAdHeight() {
        return -1f;
    }

    /**
     * Entered only through scheduleWaterfall's post. Returns early for every state that does not
     * need a new load.
     */
    private void startWaterfall() {
        //检查广告状态
        AdError2 adError2 = getPendingError();
        // The pending error is posted with zero delay instead of being delivered inline, so
        // onError never fires inside the caller's own call to scheduleWaterfall.
        if (adError2 != null) {
            HandlerUtil.postDelayed(() -> dispatchError(adError2), 0);
            return;
        }

        // 根据状态决定执行的逻辑
        int status = getWaterfallState();
        // States 0, 3 and 5 start a load. 1 means a load is already running, 2 reports loaded, 4
        // reports a click and 6 fails at once. Any other value reaches default and also starts a
        // load.
        switch (status) {
            case 0:
            case 3:
            case 5:
                // 需要加载广告
                adStatus = 1;
                break;
            case 1:
                //广告正在拉取中
                adStatus = 1;
                hasError = false;
                return;
            case 2:
                //广告已加载好,回调给用户
                adStatus = 2;
                notifyLoaded();
                return;
            case 4:
                adStatus = 4;
                notifyClicked();
                return;
            case 6:
                //状态异常,直接通知用户加载失败
                hasError = true;
                notifyLoadFailed(new AdError2(101, "status unknown error"));
                return;
            default:
                break;
        }

        // A new loadId per round is stamped on every adapter through setAdapterUUID and passed to
        // every health report, so all events of one round share it.
        loadStartTime = System.currentTimeMillis();
        loadId = UUID.randomUUID().toString();

        if (MJSDK.getIsUseAdHealth()) {
            HandlerUtil.instance.execute(this::reportAdHealthInit, 0);
        }

        // The load-start report is sent on every round, unlike the health-init report, which is
        // gated on MJSDK.getIsUseAdHealth.
        HandlerUtil.instance.execute(this::reportLoadStart, 0);

        // Once the retry limit is reached, the round skips amazonAdapter and maxAdapter and goes
        // straight to the config-driven adapters, with an empty priority.
        if (retryCount >= maxRetries) {
            hasError = false;
            amazonAdapter = null;
            maxAdapter = null;
            ((LoadCore) this).loadIndex++;
            //再次拉取配置表
            parseConfigAsync("");
        } else {
            //绑定新的adapter
            hasError = false;
            // Cleared before initWaterfall so adapters from an earlier round are never reused if
            // initWaterfall leaves one unset.
            amazonAdapter = null;
            maxAdapter = null;

            //创建各个adapter
            initWaterfall();
            //amazon加载
            ((LoadCore) this).loadIndex++;
            // With testMode on, amazonAdapter is dereferenced right after initWaterfall, so
            // initWaterfall must have set it by then.
            if (DefaultConfigLoader.INSTANCE.testMode) {
                amazonAdapter.isOpenTestMode = true;
            }
            // The 0 starts tryLoadAmazon's init-wait counter, not the retryCount field.
            scheduleAmazonLoad(amazonAdapter, 0);
        }
    }

    /**
     * 瀑布流继续执行广告加载
     * grade: 当前瀑布流位置级别
     * delay: 下一流程延迟时间
     */
    public final void continueWaterfall(short grade, short delay) {
        //goodGrapes：是否有优质广告
        boolean goodGrapes = grade < 5 && null != winner && -1 == winner.getPostPriority();

        // 本轮加载是否结束
        if (goodGrapes) {
            // While a winner with postPriority -1 exists, each pass re-posts with grade + 1. For
            // example, starting at grade 0 gives passes at grades 1 through 4, each after delay.
            // At grade 5 the condition fails and the round finishes. A missing winner, or one with
            // any other postPriority, finishes at once.
            HandlerUtil.postDelayed(() -> scheduleNext(grade, delay), delay);
        } else {
            // The onSuccess hook runs before the callback learns the round has finished.
            onSuccess();
            if (null != callback) {
                callback.onFinished(this);
            }
        }
    }

    /**
     * 调用所有广告vendor,进行加载
     */
    private void loadAdapters(String maxAdpriority) {
        // Records whether any entry failed to build; the flag is acted on once, after the loop.
        boolean createFailed = false;
        //读取配置表
        String configStr = a_2.rTtACiIo(maxAdpriority, adPosition);
        // An empty config ends this pass with no adapters created and no retry scheduled.
        if (StringUtil.isEmpty(configStr)) {
            LogUtil.logErrorFormat("ma2", tag, "inter test config error");
            // hasError keeps repeated empty configs within one round from notifying the listener
            // more than once.
            if (!hasError) {
                hasError = true;
                //上报错误
                if (MJSDK.getIsUseAdHealth()) {
                    HandlerUtil.instance.execute(this::reportConfigError, 0);
                }
                //给监听者返回错误信息
                notifyLoadFailed(new AdError2(101, "status unknown error"));
            }
            return;
        }
        // Entries without "class" are skipped quietly and do not set createFailed.
        for (JsonBuilder adapterjson : (List<JsonBuilder>) (List) JsonParser.parse(configStr).items) {
            //判断是否包含关键字
            if (!adapterjson.containsKey("class")) {
                continue;
            }
            // Any failure here lands in the catch: an unknown class, a class that is not an
            // MA2BaseAdapter (asSubclass throws), a missing (Activity, MA2AdapterInfo,
            // AdEventListener) constructor, or an exception while constructing. The loop then
            // continues with the next entry.
            try {
                // 1. 从JSON中提取类名
                String className = adapterjson.getString("class");
                // 2. 动态加载类(注意：类名必须是公开的全限定名)
                Class<?> appClass = Class.forName(className);
                // 3. 获取该类的构造方法并创建实例(参数: Activity, 配置信息, 回调)
                Constructor<? extends MA2BaseAdapter> constructor = appClass.asSubclass(MA2BaseAdapter.class)
                        .getDeclaredConstructor(
                                Activity.class
                                , MA2BaseAdapter.MA2AdapterInfo.class
                                , AdEventListener.class
                        );
                // Each adapter gets its own listener. Every callback is re-posted with zero delay,
                // so handling never runs inside the adapter's callback.
                final MA2BaseAdapter adapter = constructor.newInstance(activity, MA2BaseAdapter.MA2AdapterInfo.CreateFromJsonObject(adapterjson),
                        new AdEventListener() {

                            @Override
                            public final void onAdLoadFailed(@NonNull MA2BaseAdapter adapter, @NonNull String msg) {
                                HandlerUtil.postDelayed(() -> onFailure(adapter, msg), 0L);
                            }

                            // The subclass decides what replaces the failed adapter; the timer is
                            // cancelled afterwards so no later timeout repeats the error.
                            private void onFailure(MA2BaseAdapter adapter, String msg) {
                                //替换下一个
                                onAdapterError(adapter, msg);
                                // 超时任务从 map 中删除
                                CountDownTimer timer = loadTimers.get(adapter);
                                if (null != timer) {
                                    timer.cancel();
                                    loadTimers.remove(adapter);
                                }
                            }

                            @Override
                            public final void onAdLoaded(@NonNull MA2BaseAdapter adapter) {
                                HandlerUtil.postDelayed(() -> onSuccessEvent(adapter), 0L);
                            }

                            // onAdapterSuccess runs before the timer is cancelled, mirroring the
                            // failure path.
                            private void onSuccessEvent(MA2BaseAdapter adapter) {
                                //广告加载完成后的处理
                                onAdapterSuccess(adapter);
                                // 超时任务从 map 中删除
                                CountDownTimer timer = loadTimers.get(adapter);
                                if (null != timer) {
                                    timer.cancel();
                                    loadTimers.remove(adapter);
                                }
                            }

                            @Override
                            public final void onAdShown(@NonNull MA2BaseAdapter adapter) {
                                HandlerUtil.postDelayed(() -> onShownEvent(), 0L);
                            }

                            private void onShownEvent() {
                                notifyShown();
                            }

                            @Override
                            public final void onAdClicked(@NonNull MA2BaseAdapter adapter) {
                                HandlerUtil.postDelayed(() -> onClosedEvent(adapter), 0L);
                            }

                            // Handles the click event: runs the onClicked hook, then notifies
                            // listeners.
                            private void onClosedEvent(MA2BaseAdapter adapter) {
                                onClicked();
                                notifyClicked();
                            }

                            @Override
                            public final void onAdClosed(@NonNull MA2BaseAdapter adapter) {
                                HandlerUtil.postDelayed(()->resetWinner(),0L);
                            }

                            // Clearing winner before notifyClosed means listeners that query the
                            // winner during the close see none.
                            private void resetWinner() {
                                winner = null;
                                notifyClosed();
                            }

                            @Override
                            public final void onAdRewarded(@NonNull MA2BaseAdapter adapter) {
                                HandlerUtil.postDelayed(()->onReadyEvent(adapter),0L);
                            }

                            private void onReadyEvent(MA2BaseAdapter adapter) {
                                onAdReady();
                                notifyRewarded();
                            }

                            @Override
                            public final void onAdShowFailed(@NonNull MA2BaseAdapter adapter, @NonNull String s) {
                                HandlerUtil.postDelayed(()->reportError(s),0L);
                            }

                            private void reportError(String s) {
                                notifyShowFailed(new AdError2(101, s));
                            }

                            @Override
                            public final void onAdTimeout() {
                                HandlerUtil.postDelayed(()->onTimeoutEvent(),0L);
                            }

                            private void onTimeoutEvent() {
                                notifyTimeout();
                            }
                        });
                // Each built adapter is posted separately in JSON order, and each starts its own
                // load with an init-wait counter of 0.
                HandlerUtil.postDelayed(()->prepareAdapter(adapter,maxAdpriority),0L);
            } catch (Exception ignored) {
                createFailed = true;
            }
        }
        // Even a single bad entry makes onAdapterCreateFailed run once, after all good entries
        // have been posted.
        if (createFailed){
            HandlerUtil.postDelayed(this::finishLoad,0L);
        }
    }

    // ==========================================
    // 瀑布流核心调度 (Core Scheduling)
    // ==========================================

    private void finishLoad() {
        ((LoadCore) this).onAdapterCreateFailed();
    }

    /**
     * Expected to assign amazonAdapter and maxAdapter for the new round. A null amazonAdapter is
     * reported as "null adapter" and the round moves on to maxAdapter.
     */
    public abstract void initWaterfall();

    /**
     * 调度瀑布流
     */
    public final void scheduleWaterfall() {
        // Public entry point. Each call posts a fresh startWaterfall, which then decides from the
        // state whether to load.
        HandlerUtil.postDelayed(this::startWaterfall, 0);
    }

    /**
     * 调度适配器加载
     */
    public final void scheduleAdapterLoad(@NonNull MA2BaseAdapter adapter, @NonNull String maxAdpriority, int retryCount) {
        // This retryCount is the init-wait counter passed through tryLoadAdapter, not the field of
        // the same name.
        HandlerUtil.postDelayed(() -> tryLoadAdapter(retryCount, adapter, maxAdpriority), 0);
    }

    /**
     * 调度Amazon加载
     */
    public final void scheduleAmazonLoad(@Nullable MA2AmazonAdapter adapter, int retryCount) {
        HandlerUtil.postDelayed(() -> tryLoadAmazon(retryCount, adapter), 0);
    }

    /**
     * 调度MAX加载
     */
    public final void scheduleMaxLoad(@Nullable MA2MaxAdapter adapter, @Nullable Object keyword, int retryCount) {
        HandlerUtil.postDelayed(() -> tryLoadMax(retryCount, adapter, keyword), 0);
    }

    /**
     * 异步解析配置
     */
    public final void parseConfigAsync(@NonNull String maxAdpriority) {
        // Config parsing runs on HandlerUtil.instance.execute, the same path used for health
        // reports, rather than being posted.
        HandlerUtil.instance.execute(() -> loadAdapters(maxAdpriority), 0L);
    }

    // ==========================================
    // 瀑布流内部逻辑 (Internal Logic)
    // ==========================================

    /**
     * 调度下一个步骤
     */
    private void scheduleNext(short grade, short delay) {
        // Only the grade changes between passes; delay stays the same for every step.
        continueWaterfall((short) (grade + 1), delay);
    }

    /**
     * 尝试加载适配器
     */
    private void tryLoadAdapter(int retryCount, MA2BaseAdapter adapter, String maxAdpriority) {
        // The counter grows by one per 2_000 wait while init status is 4. Counts 0 to 30 are
        // checked, and at 31 the adapter is marked init-timed-out, after roughly 62 seconds of
        // waiting.
        if (retryCount > 30) {
            adapter.initTimeOut();
            onAdapterError(adapter, "init timeout");
            return;
        }
        //检查MA2BaseAdapter实例中,当前广告vendor sdk状态
        adapter.checkAndInitSDK();
        // 广告未处于加载中，则加入列表中
        if (1 != adapter.status) {
            adapter.status = 1;
            adapter.setLoadIndex(loadIndex);
            adapter.setAdapterUUID(loadId);
            adapters.add(adapter);
        }
        //判断adapter中广告临时存储的状态
        if (2 == adapter.getInitStatus()) {
            //开始请求
            if (MJSDK.getIsUseAdHealth() && MJSDK.getIsUseAdHealthLineItem()) {
                HandlerUtil.instance.execute(() -> reportAdapterRequest(adapter), 0);
            }

            // 发送广告请求
            adapter.loadAdWithAdapter();

            // 启动超时检测（20 秒）
            CountDownTimer timer = new CountDownTimer(20_000, 1_000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    // adapter 超时处理
                    onAdapterError(adapter, "load timeout");
                    // A load result that arrives after the timeout finds no timer in the map, so
                    // the listener only calls the subclass handler.
                    loadTimers.remove(adapter);
                }
            };
            timer.start();
            loadTimers.put(adapter, timer);

        } else if (4 == adapter.getInitStatus()) {
            //等待初始化完成后再请求
            HandlerUtil.postDelayed(() -> retryLoadAdapter(adapter, maxAdpriority, retryCount), 2_000);
        } else {
            //其余状态,按初始化失败处理
            HandlerUtil.postDelayed(() -> failInit(adapter), 1_000);
        }
    }

    /**
     * Sent only when both health flags are on; carries this adapter's priority, unlike the
     * amazonAdapter and maxAdapter request reports, which pass 0.
     */
    private void reportAdapterRequest(MA2BaseAdapter adapter) {
        a_2.aHlLILRt(loadId, adPosition, adapter.getADT(), adapter.getPriority(), adUnitId);
    }

    /**
     * Size and test mode must be set before scheduleAdapterLoad, since the request is issued from
     * tryLoadAdapter.
     */
    private void prepareAdapter(MA2BaseAdapter adapter, String maxAdpriority) {
        adapter.setAdSize(getAdWidth(),getAdHeight());
        if (DefaultConfigLoader.INSTANCE.testMode) {
            adapter.isOpenTestMode = true;
        }
        scheduleAdapterLoad(adapter, maxAdpriority, 0);
    }

    private void reportAdapterFailure(MA2BaseAdapter adapter, String s) {
        a_2.aHlLILFl(loadId, adPosition, adapter.getADT(), 0, adUnitId, s, adapter.getLoadLatencyMs());
    }

    private void reportMaxFailure(MA2MaxAdapter adapter, String msg) {
        a_2.aHlLILFl(loadId, adPosition, adapter.getADT(), 0, adUnitId, msg, adapter.getLoadLatencyMs());
    }

    private void reportMaxRequest(MA2MaxAdapter adapter) {
        a_2.aHlLILRt(loadId, adPosition, adapter.getADT(), 0, adUnitId);
    }

    private void reportAmazonRequest(MA2AmazonAdapter adapter) {
        a_2.aHlLILRt(loadId, adPosition, adapter.getADT(), 0, adUnitId);
    }

    /**
     * 处理初始化失败
     */
    private void failInit(MA2BaseAdapter adapter) {
        // Reached when init status is neither 2 nor 4; the adapter is handed to the subclass as an
        // error and not retried.
        onAdapterError(adapter, "init failed");
    }

    /**
     * 重试加载适配器
     */
    private void retryLoadAdapter(MA2BaseAdapter adapter, String maxAdpriority, int retryCount) {
        // Each retry re-posts with the counter one higher; this is what brings tryLoadAdapter to
        // its 30 limit.
        scheduleAdapterLoad(adapter, maxAdpriority, retryCount + 1);
    }

    /**
     * 尝试加载Amazon广告
     */
    private void tryLoadAmazon(int retryCount, MA2AmazonAdapter adapter) {
        // Counts 0 to 20 are checked at 2_000 intervals. At 21, about 42 seconds of waiting, the
        // adapter is marked init-timed-out and the round moves on.
        if (retryCount <= 20) {
            if (null != adapter) {
                adapter.checkAndInitSDK();
                //判断adapter中广告临时存储的状态
                if (2 == adapter.getInitStatus()) {
                    //开始加载amazon
                    adapter.status = 1;
                    // Stamped with the current round's index and loadId before the request so its
                    // reports match this round.
                    adapter.setLoadIndex(loadIndex);
                    adapter.setAdapterUUID(loadId);
                    if (MJSDK.getIsUseAdHealth() && MJSDK.getIsUseAdHealthLineItem()) {
                        HandlerUtil.instance.execute(() -> reportAmazonRequest(adapter), 0);
                    }

                    // 发送广告请求
                    adapter.loadAdWithAdapter();

                    // 启动超时检测（20 秒）
                    CountDownTimer timer = new CountDownTimer(20_000, 1_000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        // On timeout the failure goes through onAdapterFailed, so maxAdapter is
                        // still scheduled.
                        @Override
                        public void onFinish() {
                            // adapter 超时处理
                            onAdapterFailed(adapter, "load time out");
                            loadTimers.remove(adapter);
                        }
                    };
                    timer.start();
                    loadTimers.put(adapter, timer);
                } else if (4 == adapter.getInitStatus()) {
                    //等待初始化完成后再请求
                    HandlerUtil.postDelayed(() -> retryLoadAmazon(adapter, retryCount), 2_000);
                } else {
                    //执行下一个
                    onAdapterFailed(adapter, "init failed");
                }
            } else {
                //执行下一个
                onAdapterFailed(adapter, "null adapter");
            }
        } else {
            // initTimeOut is skipped for a null adapter, but onAdapterFailed still runs so the
            // round continues.
            if (null != adapter) {
                adapter.initTimeOut();
            }
            //初始化超时,执行下一个
            onAdapterFailed(adapter, "init time out");
        }
    }

    /**
     * 重试加载Amazon广告
     */
    private void retryLoadAmazon(MA2AmazonAdapter adapter, int retryCount) {
        // Re-posts through scheduleAmazonLoad, so every retry goes through the same delay path as
        // the first attempt.
        scheduleAmazonLoad(adapter, retryCount + 1);
    }

    /**
     * 处理Amazon加载失败
     */
    public final void onAdapterFailed(@Nullable MA2BaseAdapter adapter, @NonNull String error) {
        // The loadEnd flag makes this idempotent. Whichever of the listener failure and the timer
        // timeout arrives first schedules maxAdapter, and the later one does nothing. A null
        // adapter skips the guard and schedules maxAdapter directly.
        if (null != adapter) {
            if (!adapter.getLoadEnd()) {
                adapter.status = 3;
                adapter.setLoadEnd(true);
                if (MJSDK.getIsUseAdHealth() && MJSDK.getIsUseAdHealthLineItem()) {
                    HandlerUtil.instance.execute(() -> reportAdapterFailure(adapter, error), 0);
                }
                //再执行max
                scheduleMaxLoad(maxAdapter, null, 0);
            }
        } else {
            //再执行max
            scheduleMaxLoad(maxAdapter, null, 0);
        }
    }

    /**
     * 处理Amazon加载成功
     */
    public final void onAdapterLoaded(@Nullable MA2BaseAdapter adapter) {
        // Guarded by loadEnd like the failure path, so a success after the timeout has already
        // failed the adapter changes nothing.
        if (!adapter.getLoadEnd()) {
            adapter.status = 2;
            adapter.setLoadEnd(true);
            if (MJSDK.getIsUseAdHealth() && MJSDK.getIsUseAdHealthLineItem()) {
                HandlerUtil.instance.execute(() -> reportPrice(adapter), 0);
            }
            if (adapter instanceof MA2AmazonAdapter) {
                // The keyword is read and handed to scheduleMaxLoad before resetKeyWord runs. Only
                // amazonAdapter successes schedule maxAdapter from here.
                scheduleMaxLoad(maxAdapter, ((MA2AmazonAdapter) adapter).getKeyWord(), 0);
                ((MA2AmazonAdapter) adapter).resetKeyWord();
            }
        }
    }

    /**
     * The price always comes from amazonAdapter's keyword price, whichever adapter is being
     * reported, and is "" when amazonAdapter is null.
     */
    private void reportPrice(MA2BaseAdapter adapter) {
        String price = "";
        if (null != (amazonAdapter)) {
            price = amazonAdapter.getKeyWordPrice();
        }
        a_2.aHlLILSc(loadId, adPosition, adapter.getADT(), adapter.getPriority(), adUnitId, adapter.getLoadLatencyMs(), price);
    }

    /**
     * 尝试加载MAX广告
     */
    private void tryLoadMax(int retryCount, MA2MaxAdapter adapter, Object o) {
        // Same init-wait limit as tryLoadAmazon: counts 0 to 20, then an init timeout at 21.
        if (retryCount <= 20) {
            if (null != adapter) {
                adapter.checkAndInitSDK();
                //判断adapter中广告临时存储的状态
                if (2 == adapter.getInitStatus()) {
                    //开始加载max
                    adapter.status = 1;
                    // The keyword comes from the amazonAdapter success, or is null when
                    // amazonAdapter failed.
                    adapter.setKeyword(o);
                    adapter.setLoadIndex(loadIndex);
                    adapter.setAdapterUUID(loadId);
                    if (MJSDK.getIsUseAdHealth() && MJSDK.getIsUseAdHealthLineItem()) {
                        HandlerUtil.instance.execute(() -> reportMaxRequest(adapter), 0);
                    }

                    // 发送广告请求
                    adapter.loadAdWithAdapter();

                    // 启动超时检测（5 分钟）
                    CountDownTimer timer = new CountDownTimer(5 * 60_000, 1_000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        // maxAdapter gets a five-minute timeout instead of 20 seconds. On expiry,
                        // onMaxAdapterFailed triggers the config re-parse.
                        @Override
                        public void onFinish() {
                            // adapter 超时处理
                            onMaxAdapterFailed(adapter, "load timeout");
                            loadTimers.remove(adapter);
                        }
                    };
                    timer.start();
                    loadTimers.put(adapter, timer);
                } else if (4 == adapter.getInitStatus()) {
                    //等待初始化完成后再请求
                    HandlerUtil.postDelayed(() -> retryLoadMax(adapter, o, retryCount), 2_000);
                } else {
                    //执行下一个
                    onMaxAdapterFailed(adapter, "init failed");
                }
            } else {
                //执行下一个
                onMaxAdapterFailed(adapter, "null adapter");
            }
        } else {
            if (null != adapter) {
                adapter.initTimeOut();
            }
            //初始化超时,执行下一个
            onMaxAdapterFailed(adapter, "init timeout");
        }
    }

    /**
     * 重试加载MAX广告
     */
    private void retryLoadMax(MA2MaxAdapter adapter, Object o, int retryCount) {
        scheduleMaxLoad(adapter, o, retryCount + 1);
    }

    /**
     * 处理MAX加载失败
     */
    public final void onMaxAdapterFailed(@Nullable MA2MaxAdapter adapter, @NonNull String error) {
        // Guarded by loadEnd so only the first failure report, listener or timer, starts the
        // config re-parse. The re-parse uses this adapter's test priority, or "" when there is no
        // adapter.
        if (null != adapter) {
            if (!adapter.getLoadEnd()) {
                adapter.status = 3;
                adapter.setLoadEnd(true);
                if (MJSDK.getIsUseAdHealth() && MJSDK.getIsUseAdHealthLineItem()) {
                    HandlerUtil.instance.execute(() -> reportMaxFailure(adapter, error), 0);
                }
                // 所有都加载失败,再次拉取配置表
                parseConfigAsync(adapter.getTestPriority());
            }
        } else {
            //所有都加载失败,再次拉取配置表
            parseConfigAsync("");
        }
    }

    /**
     * 处理Max广告加载成功
     */
    public abstract void onMaxAdapterReady(@NonNull MA2MaxAdapter adapter);

    /**
     * The cast means this is only posted from maxListener, whose adapters are MA2MaxAdapter.
     */
    private void reportUnitHealth(MA2BaseAdapter adapter) {
        MA2MaxAdapter adapter1 = (MA2MaxAdapter) adapter;
        a_2.aHlMxLSc(loadId
                , adPosition
                , adapter.getADT()
                , adUnitId
                , adapter1.getMaxWaterFall()
                , adapter1.getWaterFallLatencyMs()
                , adapter1.getMaxAdunitID()
                , adapter1.getMaxTestName());
    }

    /**
     * Sent once per round, right after loadId is created, when health reporting is on.
     */
    private void reportAdHealthInit() {
        a_2.aHlLRt(loadId, adPosition, adUnitId);
    }

    /**
     * Keyed only by adPosition, unlike the other reports, which also carry loadId.
     */
    private void reportLoadStart() {
        a_2.aLdRt(adPosition);
    }

    /**
     * getLoadDurationMs is measured from the loadStartTime set in startWaterfall.
     */
    private void reportConfigError() {
        a_2.aHlLFl(loadId, adPosition, adUnitId, "test config error", getLoadDurationMs());
    }

    /**
     * Empty hook, run when a reward arrives, before notifyRewarded.
     */
    public void onAdReady() {

    }

    /**
     * Empty hook, run by continueWaterfall when the round finishes, before callback.onFinished.
     */
    public void onSuccess() {

    }

    /**
     * Empty hook, run on each click, before notifyClicked.
     */
    public void onClicked() {

    }

    /**
     * The listener is read once into a local so the null check and the call use the same
     * reference.
     */
    private void dispatchError(AdError2 adError2) {
        AdListener2 listener = this.listener;
        if (null != listener) {
            listener.onError(adUnitId, adError2);
        }
    }

    /**
     * Sent from maxListener's load failure; same cast rule as reportUnitHealth.
     */
    private void reportWaterfallHealth(MA2BaseAdapter adapter) {
        MA2MaxAdapter adapter1 = (MA2MaxAdapter) adapter;
        a_2.aHlMxLFl(loadId
                , adPosition
                , adapter.getADT()
                , adUnitId
                , adapter1.getMaxWaterFall()
                , adapter1.getWaterFallLatencyMs());
    }

    // ==========================================
    // 状态获取与抽象方法 (Abstract Methods)
    // ==========================================

    ////////////////////////////////////////////////////////////////////公共接口///////////////////////////////////////////////////////////////////////////////////////////////

    public final void setTag(@Nullable String s) {
        tag = s;
    }

    /**
     * 获取获奖者网络
     */
    @NonNull
    public final String getWinnerNetwork() {
        // Returns "unknown" both when there is no winner and when its network string is blank.
        String network = "unknown";
        if (null != winner) {
            network = winner.getAdNetwork();
            if (StringUtil.isBlank(network)) {
                network = "unknown";
            }
        }
        return network;
    }

    /**
     * 获取获奖者价格
     */
    @NonNull
    public final double getWinnerPrice() {
        // Uses postPriority when it is positive, otherwise priority, divided by 1,000,000. For
        // example, postPriority -1 and priority 2,500,000 give 2.5.
        double price = 0.0;
        if (null != winner) {
            int tempPriority = winner.getPostPriority();
            if (tempPriority <= 0) {
                tempPriority = winner.getPriority();
            }
            price = tempPriority / 1000000.0d;
        }
        return price;
    }

    /**
     * 获取瀑布流状态
     */
    public abstract int getWaterfallState();

    /**
     * 获取等待中的错误
     */
    @Nullable
    public abstract AdError2 getPendingError();

    /**
     * 广告成功
     */
    public abstract void onAdapterSuccess(@NonNull MA2BaseAdapter adapter);

    /**
     * Receives config-built adapters on load failure, on the 20-second timeout (both as "load
     * timeout"), on init failure and on init timeout after 30 waits.
     */
    public abstract void onAdapterError(@NonNull MA2BaseAdapter adapter, @NonNull String s);
}
