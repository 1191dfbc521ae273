/*
 * Shared load-state and show logic for the fullscreen ad types, built on LoadCore. Subclasses fill
 * adConfig in their constructors and build the adapters. showAdAsync posts showAd to the main
 * thread, which prefers readyAdapter over maxAdapter, moves it into showingAdapter, marks it with
 * status 4 and records shownLoadIndex. getLoadState and isAdReady compare adapter load indexes
 * with that shownLoadIndex, so an ad already shown no longer counts as ready. When
 * MJSDK.getIsUseAdHealth() is true, the show and the play start and end callbacks post reports
 * about showingAdapter to a background thread.
 */
package ad.waterfall;

import json.JsonBuilder;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calratec.sdk.base.MJSDK;
import com.calratec.sdk.ma2.adapters.MA2BaseAdapter;
import com.calratec.sdk.ma2.adapters.max.MA2MaxAdapter;
import com.facebook.analytics.bridge.a_2;

import util.HandlerUtil;

import ads.core.AdError2;

/**
 * 全屏广告类基类
 */
public abstract class BaseFullscreenAd extends LoadCore {
    /**
     * 总开关配置项Json
     */
    @Nullable
    public JsonBuilder adConfig;
    /**
     * 当前要展示的广告所在场景
     */
    @Nullable
    public String placement;

    /**
     * 创建全屏广告对象
     *
     * @param placementId 广告位ID
     * @param context     Activity context
     */
    public BaseFullscreenAd(@NonNull String placementId, @NonNull Activity context) {
        super(placementId, context);
    }

    /**
     * 检查是否可以loadAd
     *
     * @return 错误信息
     */
    @SuppressWarnings("ConstantConditions")
    @Nullable
    @Override
    public final AdError2 checkLoadAd() {
        // A subclass whose config string was empty leaves adConfig null, so loading is refused.
        if (adConfig == null) {
            return new AdError2(101, "checkLoadAd unknown error, not init second");
        }
        switch (loadState) {
            case 1:
                return new AdError2(111, "ad is loading");
            case 2:
                return new AdError2(112, "ad already loaded");
            case 0:
            case 3:
            case 5:
                break;
            // While an ad is on screen (loadState 4, set in showAd), a new load is refused with
            // 113.
            case 4:
                return new AdError2(113, "ad is playing");
            default:
                return new AdError2(101, "checkLoadAd unknown error");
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
        // Same folding as the banner state, plus status 4: a showing amazonAdapter or maxAdapter
        // makes the whole placement report 4.
        if (amazonAdapter != null) {
            if (amazonAdapter.status == 1) {
                return 1;
            } else if (amazonAdapter.status == 4) {
                return 4;
            } else if (amazonAdapter.status == 6) {
                return 6;
            }
        }
        if (adConfig == null) {
            return 6;
        }
        if (loadIndex > maxLoadCount) {
            if (maxAdapter != null) {
                if (maxAdapter.status == 1) {
                    return 1;
                } else if (maxAdapter.status == 2) {
                    return 2;
                } else if (maxAdapter.status == 4) {
                    return 4;
                } else if (maxAdapter.status == 6) {
                    return 6;
                }
            }
            if (!loadingAdapters.isEmpty()) {
                boolean sl = false;
                for (MA2BaseAdapter mad : loadingAdapters) {
                    if (mad.getLoadIndex() > shownLoadIndex) {
                        sl = true;
                        break;
                    }
                }
                // 加载队列不为空时判断已就绪的广告
                if (readyAdapter != null) {
                    // An adapter is fresh only when its load index is greater than shownLoadIndex;
                    // an equal index belongs to the ad already shown.
                    if (readyAdapter.getLoadIndex() > shownLoadIndex) {
                        return 2;
                    } else {
                        if (sl) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                } else {
                    if (sl) {
                        return 1;
                    }
                }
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
            if (maxAdapter != null) {
                if (maxAdapter.status == 1) {
                    return 1;
                } else if (maxAdapter.status == 4) {
                    return 4;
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
     * 异步上报展示事件
     */
    @Override
    public final void onPlayStart() {
        if (MJSDK.getIsUseAdHealth()) {
            // The report runs later on a background thread and reads showingAdapter and placement
            // as they are at that moment, not as at this call.
            HandlerUtil.instance.postBackground(this::reportCloseEvent, 0L);
        }
    }

    /**
     * 异步上报展示事件（含Max测试名）
     */
    @Override
    public final void onPlayEnd() {
        if (MJSDK.getIsUseAdHealth()) {
            HandlerUtil.instance.postBackground(this::reportSceneEvent, 0L);
        }
    }

    /**
     * 调用show广告
     *
     * @param placement 广告位置标记
     */
    private void showAd(String placement) {
        // Both status 2 and isReady() are required, so a loaded adapter that answers not ready
        // falls through to maxAdapter.
        if (readyAdapter != null && 2 == readyAdapter.status && readyAdapter.isReady()) {
            showingAdapter = readyAdapter;
            // Clearing readyAdapter stops getLoadState and isAdReady from treating the shown ad as
            // still available.
            readyAdapter = null;
            // A loaded maxAdapter is discarded when readyAdapter wins, and skippedCount counts
            // those discards.
            if (maxAdapter != null && 2 == maxAdapter.status) {
                maxAdapter = null;
                skippedCount++;
            }
            this.placement = placement;
            if (MJSDK.getIsUseAdHealth()) {
                // placement is captured here, so the report keeps this show's value even if a
                // later show changes the field first.
                HandlerUtil.instance.postBackground(() -> reportPlayEvent(placement), 0L);
            }
            // Status, shownLoadIndex and loadState are set before show(), so callbacks fired
            // during show() already see the ad as playing.
            showingAdapter.status = 4;
            shownLoadIndex = loadIndex;
            loadState = 4;
            showingAdapter.show();
        } else if (maxAdapter != null && 2 == maxAdapter.status && maxAdapter.isReady()) {
            showingAdapter = maxAdapter;
            this.placement = placement;
            if (MJSDK.getIsUseAdHealth()) {
                HandlerUtil.instance.postBackground(() -> reportPlayEvent(placement), 0L);
            }
            maxAdapter.status = 4;
            shownLoadIndex = loadIndex;
            loadState = 4;
            maxAdapter.show();
        } else {
            String message = "ads not ready to show";
            // Neither adapter is both loaded and ready, so the show fails with error 114.
            onShowFailed(new AdError2(114, message));
        }
    }

    /**
     * 广告为播放状态上报
     * @param placement 广告位置标记
     */
    private void reportPlayEvent(String placement) {
        if (showingAdapter != null) {
            a_2.aHlSwRt(placementId, adType, showingAdapter.getADT(), showingAdapter.getPriority(), adUnitName, placement, showingAdapter.getCreativeID());
        }
    }

    /**
     * 广告展示上报
     */
    private void reportCloseEvent() {
        if (showingAdapter != null) {
            a_2.aHlSwCi(placementId, adType, showingAdapter.getADT(), showingAdapter.getPriority(), adUnitName, placement, getShowDuration(), showingAdapter.getCreativeID());
        }
    }

    /**
     * 广告展示上报，附带Max测试名
     */
    private void reportSceneEvent() {
        if (showingAdapter != null) {
            String maxTestName = "";
            // Only an MA2MaxAdapter has a test name; other adapters report an empty string.
            if (showingAdapter instanceof MA2MaxAdapter) {
                MA2MaxAdapter adapter = (MA2MaxAdapter) showingAdapter;
                maxTestName = adapter.getMaxTestName();
            }
            a_2.aHlSwSc(placementId, adType, showingAdapter.getADT(), showingAdapter.getPriority(), adUnitName, placement, getShowDuration(), showingAdapter.getCreativeID(), maxTestName);
        }
    }

    /**
     * 重置加载下一个广告的时间间隔
     */
    @Override
    public final void onAdReset() {
        setLoadInterval((short) 0, (short) 1000);
    }

    /**
     * 异步播放广告
     */
    public final void showAdAsync(String placement) {
        // showAd is posted rather than called, so the outcome arrives through onShowFailed or the
        // adapter callbacks, not as a return value.
        HandlerUtil.postMain(() -> showAd(placement), 0L);
    }

    /**
     * 判断当前广告是否已加载并可以播放
     *
     * @return 广告是否加载完毕
     */
    public final boolean isAdReady() {
        // Mirrors hasBannerView but tests isReady(). On the readyAdapter path the status is not
        // rechecked, while maxAdapter must also be at status 2.
        if (loadState == 2) {
            if (loadIndex > maxLoadCount) {
                if (readyAdapter != null) {
                    return readyAdapter.isReady();
                } else if (maxAdapter != null) {
                    return 2 == maxAdapter.status && maxAdapter.isReady();
                }
            } else {
                // Below the load limit, nothing is ready while any adapter is still loading.
                if (!loadingAdapters.isEmpty()) {
                    return false;
                }
                if (readyAdapter != null) {
                    return readyAdapter.isReady();
                } else if (maxAdapter != null) {
                    return 2 == maxAdapter.status && maxAdapter.isReady();
                }
            }
        }
        return false;
    }
}
