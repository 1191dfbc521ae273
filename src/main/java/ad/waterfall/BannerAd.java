/*
 * Keeps the load state of one banner placement and answers queries about it, on top of the
 * waterfall bookkeeping in LoadCore. The constructor parses the type-1 config string once into
 * loadConfig. That config gives maxLoadCount from "mc", level rates from "br" and the
 * amazonAdapter config from "load". createAdapters then builds maxAdapter and, when that "load"
 * object exists, amazonAdapter. getLoadState folds the statuses of amazonAdapter, maxAdapter,
 * readyAdapter and loadingAdapters into one code, and checkLoadAd and hasBannerView gate on
 * loadState.
 */
package ad.waterfall;

import json.JsonBuilder;

import convert.TypeConverter;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import parser.JsonParser;

import com.calratec.sdk.ma2.MA2BannerViewKeepOne;
import com.calratec.sdk.ma2.adapters.MA2BaseAdapter;
import com.calratec.sdk.ma2.adapters.amazon.MA2AmazonAdapterBanner;
import com.calratec.sdk.ma2.adapters.max.MA2MaxAdapterBanner;
import com.calratec.sdk.utils.LogUtil;
import com.facebook.analytics.bridge.a_2;

import java.util.Iterator;

import util.StringUtil;

import ads.core.AdError2;

/**
 * banner广告
 */
public final class BannerAd extends LoadCore {
    /**
     * 总开关配置
     */
    @Nullable
    public JsonBuilder loadConfig;
    /**
     * 存放banner新价rates
     */
    @Nullable
    public JsonBuilder bannerRates;
    /**
     * Amazon适配器加载配置
     */
    @Nullable
    public JsonBuilder bannerLoadConfig;
    /**
     * banner视图
     */
    @NonNull
    public final MA2BannerViewKeepOne bannerView;


    /**
     * 生成Banner对象
     *
     * @param placementId 广告位ID
     * @param context     Activity context
     * @param bannerView  bannerView
     */
    public BannerAd(@NonNull String placementId, @NonNull Activity context, @NonNull MA2BannerViewKeepOne bannerView) {
        super(placementId, context);

        // initConfig reads no view state, so running it before bannerView is assigned is harmless;
        // it runs here so checkLoadAd and createAdapters find loadConfig already set.
        initConfig();

        this.bannerView = bannerView;
    }

    /**
     * 检查是否可以loadAd
     *
     * @return 返回错误信息
     */
    @Nullable
    @Override
    public final AdError2 checkLoadAd() {
        // initConfig leaves loadConfig null when the config string is empty, so no load can start
        // without a parsed config.
        if (loadConfig == null) {
            return new AdError2(101, "checkLoadAd unknown error, not init second");
        }
        // Only loading (1) and already loaded (2) block a new load; 4 is allowed for banners,
        // unlike fullscreen ads, and any code outside 0 to 5 returns 101.
        switch (loadState) {
            case 1:
                return new AdError2(111, "ad is loading");
            case 2:
                return new AdError2(112, "ad already loaded");
            case 0:
            case 3:
            case 4:
            case 5:
                break;
            default:
                return new AdError2(101,"checkLoadAd unknown error");
        }
        return null;
    }

    /**
     * 获取当前广告加载状态
     *
     * @return loadState：0 等待load, 1 loading, 2 已加载, 3 加载失败
     */
    @Override
    public final int getLoadState() {
        // A loading or code-6 amazonAdapter overrides every other source, and is checked even
        // before the config.
        if (amazonAdapter != null) {
            if (amazonAdapter.status == 1) {
                return 1;
            } else if (amazonAdapter.status == 6) {
                return 6;
            }
        }
        if (loadConfig == null) {
            return 6;
        }
        // Once loadIndex has passed maxLoadCount, an adapter counts as fresh only if its load
        // index is greater than shownLoadIndex, the loadIndex recorded at the last show.
        if (loadIndex > maxLoadCount) {
            if (maxAdapter != null) {
                if (maxAdapter.status == 1) {
                    return 1;
                } else if (maxAdapter.status == 2) {
                    return 2;
                } else if (maxAdapter.status == 6) {
                    return 6;
                }
            }
            if (!loadingAdapters.isEmpty()) {
                // sl becomes true when at least one loading adapter is newer than the last show.
                boolean sl = false;
                for (MA2BaseAdapter mad : loadingAdapters) {
                    if (mad.getLoadIndex() > shownLoadIndex) {
                        sl = true;
                        break;
                    }
                }
                // 加载队列不为空时判断已就绪的广告
                if (readyAdapter != null) {
                    // Example: shownLoadIndex 3 and a readyAdapter with index 3 means the ready ad
                    // was already shown, so the result is 1 if a newer load is running, else 0.
                    if (readyAdapter.getLoadIndex() > shownLoadIndex) {
                        return 2;
                    } else {
                        if (sl) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                }
                if (sl) {
                    return 1;
                }
                // Adapters are loading, but none is newer than the last show and nothing is ready,
                // so this reads as failed.
                return 3;
            } else {
                if (readyAdapter != null) {
                    if (readyAdapter.getLoadIndex() > shownLoadIndex) {
                        return 2;
                    } else {
                        return 0;
                    }
                }
                return 3;
            }
        } else {
            // Below the limit no freshness check is made: any loading adapter gives 1, and any
            // readyAdapter gives 2.
            if (maxAdapter != null) {
                if (maxAdapter.status == 1) {
                    return 1;
                } else if (maxAdapter.status == 6) {
                    return 6;
                }
            }
            if (!loadingAdapters.isEmpty()) {
                return 1;
            }
            if (readyAdapter != null) {
                return 2;
            } else if (maxAdapter != null) {
                if (2 == maxAdapter.status) {
                    return 2;
                } else {
                    return 3;
                }
            }
        }
        return 3;
    }

    /**
     * 获取当前banner高度dp
     *
     * @return banner高度dp
     */
    @Override
    public final float getBannerHeightDp() {
        if (activityRef.get() != null) {
            Context context = activityRef.get();
            int bannerHeightPixel = bannerView.getHeight();
            // Adding 0.5 before the int cast rounds to the nearest dp. For example, 152 px at
            // density 3.0 gives 50.67 + 0.5 = 51.17, so 51. A view not yet laid out has height 0
            // and gives 0.
            return (int) ((float) bannerHeightPixel / context.getResources().getDisplayMetrics().density + 0.5f);
        }
        return 0.0f;
    }

    /**
     * 获取当前banner宽度dp
     *
     * @return banner宽度dp
     */
    @Override
    public final float getBannerWidthDp() {
        if (activityRef.get() != null) {
            Context context = activityRef.get();
            int bannerWidthPixel = bannerView.getWidth();
            // Same rounding as the height: 1080 px at density 2.75 gives 392.73 + 0.5, so 393.
            return (int) ((float) bannerWidthPixel / context.getResources().getDisplayMetrics().density + 0.5f);
        }
        return 0.0f;
    }

    /**
     * 初始化当前广告需要的适配器
     */
    @Override
    public final void createAdapters() {
        // Without a config or a live activity no adapter is created, and maxAdapter keeps whatever
        // it held before.
        if (loadConfig != null && activityRef.get() != null) {
            maxAdapter = new MA2MaxAdapterBanner(activityRef.get(), MA2BaseAdapter.MA2AdapterInfo.CreateFromJsonObject(loadConfig), maxListener);
            // amazonAdapter is built only when the config carried a "load" object.
            if (bannerLoadConfig != null) {
                amazonAdapter = new MA2AmazonAdapterBanner(activityRef.get(), MA2BaseAdapter.MA2AdapterInfo.CreateFromJsonObject(bannerLoadConfig), amazonListener);
            }
        }
    }

    /**
     * 根据当前关卡等级获取banner配置值
     *
     * @param level 当前关卡等级
     * @return 不超过当前等级的最大等级对应的值
     */
    public final float getValueForLevel(short level) {
        if (bannerRates == null) {
            return 0.0f;
        }
        // Every key of bannerRates must parse as a short; a non-numeric key throws here and the
        // whole lookup falls back to 0.
        try {
            String highest = "";
            Iterator<String> iter = bannerRates.map.keySet().iterator();
            while (iter.hasNext()) {
                String key = iter.next();
                // Keeps the largest key not above level: keys 1, 5 and 10 with level 7 give 5,
                // while level 0 matches none and returns 0.
                if (level >= Short.parseShort(key)) {
                    if (highest.isEmpty()) {
                        highest = key;
                    } else {
                        if (Short.parseShort(key) > Short.parseShort(highest)) {
                            highest = key;
                        }
                    }
                }
            }
            if (highest.isEmpty()) {
                return 0.0f;
            }
            // A value that TypeConverter cannot turn into a Float gives null and so 0.
            Float e = TypeConverter.toFloat((Object) bannerRates.get(highest));
            if (e == null) {
                return 0.0f;
            }
            return e;
        } catch (Exception ignored) {
            return 0.0f;
        }
    }

    /**
     * 获取是否有广告
     *
     * @return 是否有广告
     */
    public final boolean hasBannerView() {
        // Only a loaded state can have a view. readyAdapter is checked first, and maxAdapter is
        // consulted only when readyAdapter is null.
        if (loadState == 2) {
            if (loadIndex > maxLoadCount) {
                if (readyAdapter != null) {
                    if (2 == readyAdapter.status && readyAdapter.getBannerView() != null) {
                        return true;
                    }
                } else if (maxAdapter != null) {
                    if (2 == maxAdapter.status && maxAdapter.getBannerView() != null) {
                        return true;
                    }
                }
            } else {
                // Below the load limit a view is reported only after every loading adapter has
                // finished.
                if (!loadingAdapters.isEmpty()) {
                    return false;
                }
                if (readyAdapter != null) {
                    if (2 == readyAdapter.status && readyAdapter.getBannerView() != null) {
                        return true;
                    }
                } else if (maxAdapter != null) {
                    if (2 == maxAdapter.status && maxAdapter.getBannerView() != null) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 初始化广告配置项
     */
    public final void initConfig() {
        // Type code 1 marks banners in both adPosition and adType.
        adPosition = adType = 1;
        // Parses only once; a later call keeps the first loadConfig.
        if (loadConfig == null) {
            String loadConfigString = a_2.rScdACiIo(1);
            // On an empty string loadConfig stays null, and the banner then reports error 101 from
            // checkLoadAd and state 6 from getLoadState.
            if (StringUtil.isEmpty(loadConfigString)) {
                LogUtil.logErrorFormat("ma2", logTag, "banner config error");
                return;
            }
            loadConfig = JsonParser.parseObject(loadConfigString);
            if (loadConfig.containsKey("mc")) {
                // The (short) cast keeps the low 16 bits, so an "mc" of 70000 becomes 4464.
                maxLoadCount = (short) (int) loadConfig.getIntValue("mc");
            }
            if (loadConfig.containsKey("br")) {
                bannerRates = loadConfig.getJsonObject("br");
            }
            bannerLoadConfig = loadConfig.getJsonObject("load");
        }
    }
}
