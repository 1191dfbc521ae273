/*
 * Bridges game engines to several ad SDKs and a GDPR consent flow. Ad events are posted to
 * HandlerUtil and dispatched on MJSDK.callType: 2 calls static Cocos natives, 3 calls the Unity
 * callback object, 4 calls JS functions registered by name in MJSDK.mapCallbackJS, and each
 * dispatch is timed through e_2. mjitMan picks a mediation start path guarded by the shared
 * initialized flag. That path then runs a consent check, which stores a "gdprStatus" value through
 * c_2 and sets gdprHandled and consentDeclined. Banner, interstitial, rewarded and Amazon init
 * calls keep re-posting themselves until isGdprActive() returns true, then hand a descriptor from
 * a native method to AdManager. Readiness and show queries read the loaders that AdManager holds.
 */
package com.facebook.analytics.bridge;

import json.JsonBuilder;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.appsflyer.AppsFlyerLib;
import com.calratec.sdk.R;
import com.calratec.sdk.base.CallBackInterfaceForCocos;
import com.calratec.sdk.base.CallBackInterfaceForUnity;
import com.calratec.sdk.base.MJSDK;
import com.calratec.sdk.utils.LogUtil;
import com.chartboost.sdk.Chartboost;
import com.facebook.FacebookSdk;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.ironsource.mediationsdk.IronSource;
import com.pubmatic.sdk.common.OpenWrapSDK;

import ads.core.AbstractAd;
import ads.core.AdControllerBase;
import ads.core.AdError2;
import ads.core.AdListener2;
import ads.AdManager;

import amazon.AmazonBannerSlot;
import amazon.AmazonInterstitialSlot;
import amazon.AmazonVideoSlot;

import banner.BannerLoader;
import banner.BannerLoaderBase;

import parser.JsonParser;
import util.MessageBuilder;

import callbacks.BannerRetryTask;
import app.callbacks.ConsentFailureListener;
import app.callbacks.ConsentFormListener;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import loader.FullscreenLoader;
import loader.InterstitialLoader;

import com.pubmatic.sdk.common.models.POBApplicationInfo;

import org.json.JSONException;
import org.json.JSONObject;

import refresh.RefreshLoader;

import util.DisplayUtil;
import util.HandlerUtil;
import util.StringUtil;

import views.BannerAdView;

import ad.waterfall.DefaultConfigLoader;
import ad.waterfall.ErrorExit;

public class a_2 {
    /**
     * Codes stored under the "gdprStatus" key. 0 means no decision yet and leads to a consent
     * request. GRANT and REFUSE are written with a "gdprStatusTime" in seconds and are rechecked
     * once that time is old. NOT_EEA is written when the consent SDK reports no form is required.
     * The literal 4, equal to GDPR_LIMIT, is written when no consent form is available.
     */
    public static final int GDPR_NOT_SET = 0;
    public static final int GDPR_GRANT = 1;
    public static final int GDPR_REFUSE = 2;
    public static final int GDPR_NOT_EEA = 3;
    public static final int GDPR_LIMIT = 4;

    /**
     * Created eagerly when the class loads and returned by getInstance. The static helpers such as
     * runGdprCheck and notifyGdprResult take the instance as an argument instead of reading this
     * field.
     */
    public static a_2 sInstance = new a_2();

    /**
     * Set only through setConsentForm. displayConsentDialog shows it, then sets it back to null
     * after dismissal, so a second call takes the fallback path that applies the stored status.
     */
    @Nullable
    public ConsentForm consentForm;

    /**
     * Makes startAdmobInit, initOpenWrap, requestInitialize and mjitMan case 1 act only for the
     * first caller. initAppLovinDelayed does not check it. onAdsDestroy resets it, which lets a
     * later mjitMan call start again.
     */
    public boolean initialized = false;
    /**
     * While false, isGdprActive returns false, so every ad init path keeps waiting. It is set by
     * the 40 s fallback timers, or 2 s after Mobile Ads or AppLovin (with last true) finish
     * initializing.
     */
    public boolean gdprHandled = false;
    /**
     * Set to true only inside setGdprStatus(false); no shown line sets it back to false. For
     * countries in the isGdprActive list, it alone decides whether ad init may proceed.
     */
    public boolean consentDeclined = false;

    /**
     * Raw map filled by addMopubAdnetwork; a repeated key replaces the earlier inner map.
     */
    public HashMap mopubAdnetworks = new HashMap<>();

    /**
     * Holds the location passed to initBannerSync. showBannerView aligns 0 to the top and any
     * other value to the bottom, and isBrBtm reports values above 0.
     */
    public int bannerMode = 1;
    /**
     * Default 60000 ms. setSII changes it. iIG copies it onto the interstitial loader's interval
     * unless getManT() returns 4.
     */
    public int showIntervalMillis = 60000;
    /**
     * Set by the rewarded listener's onAdCompleted. onRewardedVideoClosed reads it to choose
     * between the finished and not-finished callbacks, then clears it for the next video.
     */
    public boolean rewardCompleted = false;
    /**
     * Boxed flag that iNACS reports as 1 or 0.
     */
    public Boolean adsEnabled = false;

    /**
     * -1 means not yet measured. gBHPx and gBHPxHP fill it on their first call made while an
     * activity exists, and both read the same value afterwards.
     */
    public int cachedBannerHeight = -1;

    public a_2() {
        new HashMap<>();
        new a_2$OooOOOO();
    }

    /**
     * IronSource gets the resume only when MJSDK.getIsAmaP() is 0. Any exception is swallowed so
     * the release below is still scheduled. One second later every ad in AdManager's primary and
     * secondary lists is released.
     */
    public void onAdsResume() {
        if (0 == MJSDK.getIsAmaP()) {
            try {
                IronSource.onResume(MJSDK.currentActivity);
            } catch (Exception e) {
            }
        }
        HandlerUtil.getInstance().postDelayedAlt(a_2::releaseAllAds, 1000L /* delayInMillis */);
    }

    /**
     * Mirrors onAdsResume for IronSource, with no ad release. Exceptions are ignored.
     */
    public void onAdsPause() {
        if (0 == MJSDK.getIsAmaP()) {
            try {
                IronSource.onPause(MJSDK.currentActivity);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Only clears initialized. SDK objects, loaders and the GDPR flags are left as they are.
     */
    public void onAdsDestroy() {
        initialized = false;
    }

    public static a_2 getInstance() {
        return sInstance;
    }

    public static String gMpMAP() {
        return "";
    }

    /**
     * Releases each ad in both AdManager lists in order. onAdsResume calls it 1000 ms after
     * resuming.
     */
    public static void releaseAllAds() {
        AdManager am = AdManager.instance;
        for (AbstractAd ad : am.primaryAds) {
            ad.release();
        }
        for (AbstractAd ad : am.secondaryAds) {
            ad.release();
        }
    }

    /**
     * Same shape as every notify* dispatcher below. The work is posted with 0 delay, branches on
     * MJSDK.callType, and logs when the target for that type is null or the type is unknown. The
     * start time is taken inside the posted task, so e_2.tgFiTCBPE measures only the dispatch
     * under the label "hideAdCallback".
     */
    public static void notifyHideAd() {
        HandlerUtil.INSTANCE.post(() -> {
            long start = System.currentTimeMillis();
            if (2 == MJSDK.callType) {
                CallBackInterfaceForCocos.nativeHideAd();
            } else if (3 == MJSDK.callType) {
                if (null != MJSDK.callbackUnity) {
                    MJSDK.callbackUnity.onHideAdListener();
                } else {
                    LogUtil.logError("MJSDK.callbackUnity == null");
                }

            } else if (4 == MJSDK.callType) {
                if (null != MJSDK.callbackJS) {
                    if (null != MJSDK.mapCallbackJS) {
                        // For callType 4 the JS side must register a function name under
                        // "onHideAd". A missing name logs a warning and the event is dropped, not
                        // queued.
                        String js = MJSDK.mapCallbackJS.get("onHideAd");
                        if (null != js) {
                            MJSDK.callbackJS.onHideAd(js);
                        } else {
                            LogUtil.logWarn("AdvertiseClass js not regist onHideAd");
                        }
                    } else {
                        LogUtil.logError("MJSDK.callbackJS == null");
                    }
                } else {
                    LogUtil.logError("MJSDK.callbackJS == null");
                }
            } else {
                LogUtil.logError("NO CALL TYPE");
            }
            e_2.tgFiTCBPE(start, "hideAdCallback");
        }, 0L);
    }

    /**
     * Dispatches an ad click. The JS key is "onClickAd" and the timing label is "clickAdCallback".
     * The interstitial listener's onInterstitialClicked calls it.
     */
    public static void notifyClickAd() {
        HandlerUtil.INSTANCE.post(() -> {
            long start = System.currentTimeMillis();
            if (2 == MJSDK.callType) {
                CallBackInterfaceForCocos.nativeClickAd();
            } else if (3 == MJSDK.callType) {
                if (null != MJSDK.callbackUnity) {
                    MJSDK.callbackUnity.onClickAdListener();
                } else {
                    LogUtil.logError("MJSDK.callbackUnity == null");
                }
            } else if (4 == MJSDK.callType) {
                if (null != MJSDK.callbackJS) {
                    if (null != MJSDK.mapCallbackJS) {
                        String js = MJSDK.mapCallbackJS.get("onClickAd");
                        if (null != js) {
                            MJSDK.callbackJS.onClickAd(js);
                        } else {
                            LogUtil.logWarn("AdvertiseClass js not regist onClickAd");
                        }
                    } else {
                        LogUtil.logError("MJSDK.callbackJS == null");
                    }
                } else {
                    LogUtil.logError("MJSDK.callbackJS == null");
                }
            } else {
                LogUtil.logError("NO CALL TYPE");
            }
            e_2.tgFiTCBPE(start, "clickAdCallback");
        }, 0L);
    }

    /**
     * Called both when an interstitial is shown and when a rewarded video starts. The JS side sees
     * the same "onShowAd" callback in both cases.
     */
    public static void notifyShowAd() {
        HandlerUtil.INSTANCE.post(() -> {
            long start = System.currentTimeMillis();
            if (2 == MJSDK.callType) {
                CallBackInterfaceForCocos.nativeShowAd();
            } else if (3 == MJSDK.callType) {
                if (null != MJSDK.callbackUnity) {
                    MJSDK.callbackUnity.onShowAdListener();
                } else {
                    LogUtil.logError("MJSDK.callbackUnity == null");
                }
            } else if (4 == MJSDK.callType) {
                if (null != MJSDK.callbackJS) {
                    if (null != MJSDK.mapCallbackJS) {
                        String js = MJSDK.mapCallbackJS.get("onShowAd");
                        if (null != js) {
                            MJSDK.callbackJS.onShowAd(js);
                        } else {
                            LogUtil.logWarn("AdvertiseClass js not regist onShowAd");
                        }
                    } else {
                        LogUtil.logError("MJSDK.callbackJS == null");
                    }
                } else {
                    LogUtil.logError("MJSDK.callbackJS == null");
                }
            } else {
                LogUtil.logError("NO CALL TYPE");
            }
            e_2.tgFiTCBPE(start, "showAdCallback");
        }, 0L);
    }

    /**
     * Has only Cocos and Unity branches, so callType 4 falls into the "NO CALL TYPE" log. The
     * Cocos call ignores val. Unity receives val, which the listeners in this class pass as
     * "interstitial" or "rewardvideo".
     */
    public static void notifyFetchSuccess(String val) {
        HandlerUtil.INSTANCE.post(() -> {
            long start = System.currentTimeMillis();
            if (2 == MJSDK.callType) {
                CallBackInterfaceForCocos.nativeFetchSuccessdAd();
            } else if (3 == MJSDK.callType) {
                if (null != MJSDK.callbackUnity) {
                    MJSDK.callbackUnity.onFetchSuccessAdListener(val);
                } else {
                    LogUtil.logError("MJSDK.callbackUnity == null");
                }
            } else {
                LogUtil.logError("NO CALL TYPE");
            }

            e_2.tgFiTCBPE(start, "fetchSuccessAdCallback");
        }, 0L);

    }

    /**
     * Failure twin of notifyFetchSuccess, with the same two branches and the same val values.
     */
    public static void notifyFetchFailed(String val) {
        HandlerUtil.INSTANCE.post(() -> {
            long start = System.currentTimeMillis();
            if (2 == MJSDK.callType) {
                CallBackInterfaceForCocos.nativeFetchFailedAd();
            } else if (3 == MJSDK.callType) {
                if (null != MJSDK.callbackUnity) {
                    MJSDK.callbackUnity.onFetchFailedAdListener(val);
                } else {
                    LogUtil.logError("MJSDK.callbackUnity == null");
                }

            } else {
                LogUtil.logError("NO CALL TYPE");
            }
            e_2.tgFiTCBPE(start, "fetchFailedAdCallback");
        }, 0L);

    }

    /**
     * Dispatches a banner click. Cocos and Unity get no argument, and JS gets the name registered
     * under "onClickBanner".
     */
    public static void notifyClickBanner() {
        HandlerUtil.INSTANCE.post(() -> {
            long start = System.currentTimeMillis();
            if (2 == MJSDK.callType) {
                CallBackInterfaceForCocos.nativeClickBanner();
            } else if (3 == MJSDK.callType) {
                if (null != MJSDK.callbackUnity) {
                    MJSDK.callbackUnity.onBannerClickListener();
                } else {
                    LogUtil.logError("MJSDK.callbackUnity == null");
                }
            } else if (4 == MJSDK.callType) {
                if (null != MJSDK.callbackJS) {
                    if (null != MJSDK.mapCallbackJS) {
                        String js = MJSDK.mapCallbackJS.get("onClickBanner");
                        if (null != js) {
                            MJSDK.callbackJS.onClickBanner(js);
                        } else {
                            LogUtil.logWarn("AdvertiseClass js not regist onShowBanner");
                        }
                    } else {
                        LogUtil.logError("MJSDK.callbackJS == null");
                    }
                } else {
                    LogUtil.logError("MJSDK.callbackJS == null");
                }
            } else {
                LogUtil.logError("NO CALL TYPE");
            }
            e_2.tgFiTCBPE(start, "clickBannerCallback");
        }, 0L);
    }

    /**
     * onBannerLoaded calls it, so engines hear "show banner" as soon as a banner loads, not when
     * it becomes visible.
     */
    public static void notifyShowBanner() {
        HandlerUtil.INSTANCE.post(() -> {
            long start = System.currentTimeMillis();
            if (2 == MJSDK.callType) {
                CallBackInterfaceForCocos.nativeShowBanner();
            } else if (3 == MJSDK.callType) {
                if (null != MJSDK.callbackUnity) {
                    MJSDK.callbackUnity.onBannerShowListener();
                } else {
                    LogUtil.logError("MJSDK.callbackUnity == null");
                }
            } else if (4 == MJSDK.callType) {
                if (null != MJSDK.callbackJS) {
                    if (null != MJSDK.mapCallbackJS) {
                        String js = MJSDK.mapCallbackJS.get("onShowBanner");
                        if (null != js) {
                            MJSDK.callbackJS.onShowBanner(js);
                        } else {
                            LogUtil.logWarn("AdvertiseClass js not regist onShowBanner");
                        }
                    } else {
                        LogUtil.logError("MJSDK.callbackJS == null");
                    }
                } else {
                    LogUtil.logError("MJSDK.callbackJS == null");
                }
            } else {
                LogUtil.logError("NO CALL TYPE");
            }
            e_2.tgFiTCBPE(start, "showBannerCallback");
        }, 0L);
    }

    /**
     * Reached from onBannerLoadFailed. The JS key is "onFailedBanner".
     */
    public static void notifyBannerFailed() {
        HandlerUtil.INSTANCE.post(() -> {
            long start = System.currentTimeMillis();
            if (2 == MJSDK.callType) {
                CallBackInterfaceForCocos.nativeFailedBanner();
            } else if (3 == MJSDK.callType) {
                if (null != MJSDK.callbackUnity) {
                    MJSDK.callbackUnity.onBannerFailedListener();
                } else {
                    LogUtil.logError("MJSDK.callbackUnity == null");
                }
            } else if (4 == MJSDK.callType) {
                if (null != MJSDK.callbackJS) {
                    if (null != MJSDK.mapCallbackJS) {
                        String js = MJSDK.mapCallbackJS.get("onFailedBanner");
                        if (null != js) {
                            MJSDK.callbackJS.onFailedBanner(js);
                        } else {
                            LogUtil.logWarn("AdvertiseClass js not regist onShowBanner");
                        }
                    } else {
                        LogUtil.logError("MJSDK.callbackJS == null");
                    }
                } else {
                    LogUtil.logError("MJSDK.callbackJS == null");
                }
            } else {
                LogUtil.logError("NO CALL TYPE");
            }
            e_2.tgFiTCBPE(start, "failedBannerCallback");
        }, 0L);

    }

    /**
     * val is the ad unit id or type string of the rewarded video. It reaches all three engines; JS
     * receives it as a second argument after the registered function name.
     */
    public static void notifyRewardedFail(String val) {
        HandlerUtil.INSTANCE.post(() -> {
            long start = System.currentTimeMillis();
            if (2 == MJSDK.callType) {
                CallBackInterfaceForCocos.nativeNotFinishReward(val);
            } else if (3 == MJSDK.callType) {
                if (null != MJSDK.callbackUnity) {
                    MJSDK.callbackUnity.onNotFinishRewardListener(val);
                } else {
                    LogUtil.logError("MJSDK.callbackUnity == null");
                }
            } else if (4 == MJSDK.callType) {
                if (null != MJSDK.callbackJS) {
                    if (null != MJSDK.mapCallbackJS) {
                        String js = MJSDK.mapCallbackJS.get("onNotFinishRewardVideo");
                        if (null != js) {
                            MJSDK.callbackJS.onNotFinishRewardVideo(js, val);
                        } else {
                            LogUtil.logWarn("AdvertiseClass js not regist onNotFinishRewardVideo");
                        }
                    } else {
                        LogUtil.logError("MJSDK.callbackJS == null");
                    }
                } else {
                    LogUtil.logError("MJSDK.callbackJS == null");
                }
            } else {
                LogUtil.logError("NO CALL TYPE");
            }
            e_2.tgFiTCBPE(start, "notFinishRewardCallback");
        }, 0L);
    }

    /**
     * Counterpart of notifyRewardedFail for a completed video, chosen in onRewardedVideoClosed
     * when rewardCompleted is true.
     */
    public static void notifyRewardFinished(String val) {
        HandlerUtil.INSTANCE.post(() -> {
            long start = System.currentTimeMillis();
            if (2 == MJSDK.callType) {
                CallBackInterfaceForCocos.nativeFinishReward(val);
            } else if (3 == MJSDK.callType) {
                if (null != MJSDK.callbackUnity) {
                    MJSDK.callbackUnity.onFinishRewardListener(val);
                } else {
                    LogUtil.logError("MJSDK.callbackUnity == null");
                }
            } else if (4 == MJSDK.callType) {
                if (null != MJSDK.callbackJS) {
                    if (null != MJSDK.mapCallbackJS) {
                        String js = MJSDK.mapCallbackJS.get("onFinishRewardVideo");
                        if (null != js) {
                            MJSDK.callbackJS.onFinishRewardVideo(js, val);
                        } else {
                            LogUtil.logWarn("AdvertiseClass js not regist onFinishRewardVideo");
                        }
                    } else {
                        LogUtil.logError("MJSDK.callbackJS == null");
                    }
                } else {
                    LogUtil.logError("MJSDK.callbackJS == null");
                }
            } else {
                LogUtil.logError("NO CALL TYPE");
            }
            e_2.tgFiTCBPE(start, "finishRewardCallback");
        }, 0L);
    }

    /**
     * Has only Cocos and Unity branches. onRewardedVideoStarted sends it, and notifyFinishAudio
     * balances it on close or on play failure.
     */
    public static void notifyStartAudio() {
        HandlerUtil.INSTANCE.post(() -> {
            long start = System.currentTimeMillis();
            if (2 == MJSDK.callType) {
                CallBackInterfaceForCocos.nativeStartAudio();
            } else if (3 == MJSDK.callType) {
                if (null != MJSDK.callbackUnity) {
                    MJSDK.callbackUnity.onStartAudioListener();
                } else {
                    LogUtil.logError("MJSDK.callbackUnity == null");
                }
            } else {
                LogUtil.logError("NO CALL TYPE");
            }
            e_2.tgFiTCBPE(start, "startAudioCallback");
        }, 0L);
    }

    /**
     * Sent after a rewarded video closes or fails to play, so engines can restore audio paused by
     * notifyStartAudio.
     */
    public static void notifyFinishAudio() {
        HandlerUtil.INSTANCE.post(() -> {
            long start = System.currentTimeMillis();
            if (2 == MJSDK.callType) {
                CallBackInterfaceForCocos.nativeFinishAudio();
            } else if (3 == MJSDK.callType) {
                if (null != MJSDK.callbackUnity) {
                    MJSDK.callbackUnity.onFinishAudioListener();
                } else {
                    LogUtil.logError("MJSDK.callbackUnity == null");
                }
            } else {
                LogUtil.logError("NO CALL TYPE");
            }
            e_2.tgFiTCBPE(start, "finishAudioCallback");
        }, 0L);
    }

    /**
     * Converts the adaptive banner height from getAdSize (in dp) to pixels with
     * DisplayUtil.dpToPx. With no activity it returns 0 without caching, so a later call tries
     * again. Once cached, the value is not recomputed in this class, even after rotation.
     */
    public int gBHPx() {
        if (-1 == cachedBannerHeight) {
            if (null == MJSDK.currentActivity) {
                return 0;
            }
            int height = DisplayUtil.dpToPx(MJSDK.currentActivity.getApplicationContext(),
                    getAdSize(MJSDK.currentActivity.getApplicationContext()).getHeight());
            cachedBannerHeight = height;
        }
        return cachedBannerHeight;
    }

    /**
     * Uses the same cache field as gBHPx, so whichever method runs first fixes the pixel height
     * both return.
     */
    public int gBHPxHP() {
        if (c_2.getInstance().isPad()) {
            if (-1 == cachedBannerHeight) {
                if (null == MJSDK.currentActivity) {
                    return 0;
                }
                int height = DisplayUtil.dpToPx(MJSDK.currentActivity.getApplicationContext(),
                        getAdSize(MJSDK.currentActivity.getApplicationContext()).getHeight());
                cachedBannerHeight = height;
            }
            return cachedBannerHeight;
        } else {
            if (-1 == cachedBannerHeight) {
                if (null == MJSDK.currentActivity) {
                    return 0;
                }
                int height = DisplayUtil.dpToPx(MJSDK.currentActivity.getApplicationContext(),
                        getAdSize(MJSDK.currentActivity.getApplicationContext()).getHeight());
                cachedBannerHeight = height;
            }
            return cachedBannerHeight;
        }
    }

    /**
     * Records the hidden state in AdManager.bannerVisible before asking AdManager to hide its
     * banners.
     */
    public void hdB() {
        AdManager am = AdManager.instance;
        am.bannerVisible = false;
        am.hideBanners();
    }

    public void shB() {
        AdManager am = AdManager.instance;
        am.bannerVisible = true;
        am.showBanners();
    }

    /**
     * Destroys and drops the banner loader and its views only when a loader exists. The refresh
     * loader and the banner slot list are cleared in every case, so Amazon banner slots must be
     * added again through iAzn before they load.
     */
    public void rvB() {
        AdManager am = AdManager.instance;
        am.bannerVisible = false;
        if (null != am.bannerLoader) {
            LogUtil.logDebug("remove banner");
            am.bannerLoader.destroy();
            am.bannerLoader = null;
            am.bannerViews.clear();
        }
        am.refreshLoader = null;
        am.bannerSlots.clear();
    }

    public void hNA() {
    }

    /**
     * Joins the three ids with commas and passes the string through the native nBfIAn. The result
     * is parsed as JSON with an "id" field, a comma-separated list, and an "mdt" value handed to
     * every slot. Both slot lists are cleared first, so any failure below leaves no Amazon slots.
     */
    public static void initAmazonAdnetwork(String appKey, String bId, String iId, Boolean testMode) {
        String keyConfig = nBfIAn(String.format("%s,%s,%s", appKey, bId, iId));
        AdManager am = AdManager.instance;
        Activity activity = MJSDK.currentActivity;
        boolean test = testMode;
        try {
            am.bannerSlots.clear();
            am.interstitialSlots.clear();
            if (StringUtil.isEmpty(keyConfig)) {
                LogUtil.logError("initAmazon faild, null or empty param");
            } else {
                // Example: "id" of "app,ban,int" gives three ids. "app,,int" skips the banner and
                // loads only the interstitial. "app,ban," splits to two elements because
                // String.split drops trailing empty strings, so it fails the length check.
                JsonBuilder config = JsonParser.parse(keyConfig);
                LogUtil.logInfo("init am " + config.getString("id"));
                String[] ids = config.getString("id").split(",");
                if (3 > ids.length) {
                    LogUtil.logError("initAmazon faild, param not enough");
                } else {
                    String appId = ids[0];
                    String bannerId = ids[1];
                    String interstitialId = ids[2];
                    if (StringUtil.isEmpty(appId)) {
                        LogUtil.logError("initAmazon faild, empty appkey");
                    } else {
                        // Each slot type is added and its load started only when its own id is
                        // non-empty, so one missing id does not block the other.
                        if (!StringUtil.isEmpty(bannerId)) {
                            AmazonBannerSlot slot = new AmazonBannerSlot(appId, bannerId, activity,
                                    config.getValue("mdt"), test);
                            am.bannerSlots.add(slot);
                            am.loadBannerSlots();
                        }
                        if (!StringUtil.isEmpty(interstitialId)) {
                            AmazonInterstitialSlot slot = new AmazonInterstitialSlot(appId, interstitialId, activity,
                                    config.getValue("mdt"), test);
                            am.interstitialSlots.add(slot);
                            am.loadInterstitialSlots();
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtil.logError("initAmazon exception " + ex.getMessage());
        }
    }

    /**
     * Production variant. It goes through initAmazonAsync, which waits for GDPR clearance before
     * calling initAmazonAdnetwork with testMode false.
     */
    public void iAzn(String appKey, String bId, String iId) {
        initAmazonAsync(appKey, bId, iId, false);
    }

    /**
     * Same as iAzn but passes testMode true to every Amazon slot.
     */
    public void iAznTM(String appKey, String bId, String iId) {
        initAmazonAsync(appKey, bId, iId, true);
    }

    /**
     * Four-id variant of initAmazonAdnetwork. It clears the banner, interstitial and video slot
     * lists up front, and reads the same "id" and "mdt" fields from the nBfIAn output.
     */
    public static void initAmazonVideoAdnetwork(String key, String bId, String iId, String vId, Boolean testMode) {
        String keyConfig = nBfIAn(String.format("%s,%s,%s,%s", key, bId, iId, vId));
        AdManager am = AdManager.instance;
        Activity activity = MJSDK.currentActivity;
        boolean test = testMode;
        try {
            am.bannerSlots.clear();
            am.interstitialSlots.clear();
            am.videoSlots.clear();
            if (StringUtil.isEmpty(keyConfig)) {
                LogUtil.logError("initAmazonVideo faild, null or empty param");
            } else {
                JsonBuilder config = JsonParser.parse(keyConfig);
                LogUtil.logInfo("init am " + config.getString("id"));
                String[] ids = config.getString("id").split(",");
                // videoId stays null only when ids has 4 or more entries, and then the line below
                // replaces it. An accepted three-element input sets it to "" here.
                String videoId = null;
                // Example: "a,b,c" with no trailing comma fails. "a,b,c," gives three elements and
                // an empty video id, so no video slot is made. "a,b,," splits to two elements and
                // fails.
                if (4 > ids.length) {
                    // split drops a trailing empty video id, so "a,b,c," is still accepted
                    if (3 != ids.length || !config.getString("id").endsWith(",")) {
                        LogUtil.logError("initAmazonVideo faild, param not enough");
                        return;
                    }
                    videoId = "";
                }
                String appId = ids[0];
                String bannerId = ids[1];
                String interstitialId = ids[2];
                if (ids.length >= 4) {
                    videoId = ids[3];
                }
                if (StringUtil.isEmpty(appId)) {
                    LogUtil.logError("initAmazonVideo faild, empty appkey");
                } else {
                    if (!StringUtil.isEmpty(bannerId)) {
                        AmazonBannerSlot slot = new AmazonBannerSlot(appId, bannerId, activity,
                                config.getValue("mdt"), test);
                        am.bannerSlots.add(slot);
                        am.loadBannerSlots();
                    }
                    if (!StringUtil.isEmpty(interstitialId)) {
                        // The interstitial id is wrapped in an AmazonVideoSlot but stored in
                        // interstitialSlots, so it loads with the interstitial slots, not the
                        // video slots.
                        AmazonVideoSlot slot = new AmazonVideoSlot(appId, interstitialId, activity,
                                config.getValue("mdt"), test);
                        am.interstitialSlots.add(slot);
                        am.loadInterstitialSlots();
                    }
                    // The fourth id feeds videoSlots and starts their load. An empty id skips this
                    // while the banner and interstitial slots still load.
                    if (!StringUtil.isEmpty(videoId)) {
                        AmazonVideoSlot slot = new AmazonVideoSlot(appId, videoId, activity,
                                config.getValue("mdt"), test);
                        am.videoSlots.add(slot);
                        am.loadVideoSlots();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtil.logError("initAmazonVideo exception " + ex.getMessage());
        }
    }

    /**
     * Reaches initAmazonVideoAdnetwork through initAmazonVideoAsync with testMode false. iAznVoTM
     * below passes true.
     */
    public void iAznVo(String key, String bId, String iId, String vId) {
        initAmazonVideoAsync(key, bId, iId, vId, false);
    }

    public void iAznVoTM(String key, String bId, String iId, String vId) {
        initAmazonVideoAsync(key, bId, iId, vId, true);
    }

    /**
     * This and the following report methods pass the placement string unchanged to the matching
     * AdManager report call.
     */
    public void rhPmtReo(String val) {
        AdManager.instance.reportRewardPlacementReach(val);
    }

    public void trPmtReo(String val) {
        AdManager.instance.reportRewardPlacementTrigger(val);
    }

    public void rhPmtIl(String val) {
        AdManager.instance.reportInterstitialPlacementReach(val);
    }

    public void trPmtInl(String val) {
        AdManager.instance.reportInterstitialPlacementTrigger(val);
    }

    public void rhPmtBr(String val) {
        AdManager.instance.reportBannerPlacementReach(val);
    }

    public void setFhNAIn(long millis) {
    }

    public void hARNA() {
    }

    public void hARNAI(int index) {
    }

    public void sNA() {
    }

    public void iNA(String name, int location, int gravity, float ratio) {
    }

    /**
     * The work is posted to the handler. Until h_2 reports its SDK init done (gsLdLbS), BannerRetryTask retries
     * once per second with cached 0; iBNav passes 1.
     */
    public void iB(String[] params, int location, int preloadTime) {
        try {
            HandlerUtil.INSTANCE.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (h_2.getInstance().gsLdLbS()) {
                            initBannerSync(params, location, preloadTime, 0);
                        } else {
                            HandlerUtil.INSTANCE.post(new BannerRetryTask(a_2.this, params, location, preloadTime, 0), 1000L);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }, 0L);

        } catch (Exception ex) {
            LogUtil.logError(MessageBuilder.create("").append(ex.getMessage()).toString());
        }
    }

    public void iBJS(String banner, int location, int preloadTime) {
        String[] params = new String[1];
        params[0] = banner;
        iB(params, location, preloadTime);
    }

    /**
     * Identical flow to iB; only the last argument of initBannerSync and BannerRetryTask differs.
     */
    public void iBNav(String[] params, int location, int preloadTime) {
        try {
            HandlerUtil.INSTANCE.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (h_2.getInstance().gsLdLbS()) {
                            initBannerSync(params, location, preloadTime, 1);
                        } else {
                            HandlerUtil.INSTANCE.post(new BannerRetryTask(a_2.this, params, location, preloadTime, 1), 1000L);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }, 0L);

        } catch (Exception ex) {
            LogUtil.logError(MessageBuilder.create("").append(ex.getMessage()).toString());
        }
    }

    public void iBNavJS(String banner, int location, int preloadTime) {
        String[] params = new String[1];
        params[0] = banner;
        iBNav(params, location, preloadTime);
    }

    /**
     * True for any location other than 0 (or negative) given to initBannerSync. showBannerView
     * aligns exactly those locations to the bottom.
     */
    public boolean isBrBtm() {
        return bannerMode > 0;
    }

    public void sLdVT(String placement) {
    }

    // the argument is given in seconds
    public void setSII(long seconds) {
        // The cast applies to seconds before the multiplication, so a long is cut to int first and
        // the product is int arithmetic. Example: 30 gives 30000. Values above about 2147483
        // overflow.
        showIntervalMillis = (int) seconds * 1000;
    }

    public static void sMaBSLIS(int heightRatio, int widthRatio) {
        AdManager.instance.postBannerPosition(heightRatio, widthRatio);
    }

    /**
     * Stores the seconds in AdManager as a short, cutting off values above 32767. It also applies
     * the millisecond value to an interstitial loader if one already exists. Example: 30 gives
     * interstitialInterval 30 and loader.interval 30000.
     */
    public static void sMaISIS(int seconds) {
        AdManager am = AdManager.instance;
        am.interstitialInterval = (short) seconds;
        int millis = seconds * 1000;
        InterstitialLoader loader = am.interstitialLoader;
        if (null != loader) {
            loader.interval = millis;
        }
    }

    /**
     * Both values are narrowed to short in AdManager. The live loaders receive the full ints: the
     * banner loader only when it is a BannerLoader, and the refresh loader only the interval.
     */
    public static void setBannerShowLoaderInterval(int delay, int interval) {
        AdManager am = AdManager.instance;
        am.bannerDelay = (short) delay;
        am.bannerInterval = (short) interval;
        BannerLoaderBase bannerLoader = am.bannerLoader;
        if (null != bannerLoader && bannerLoader instanceof BannerLoader) {
            BannerLoader l = (BannerLoader) bannerLoader;
            l.delay = delay;
            l.interval = interval;
        }
        RefreshLoader refreshLoader = am.refreshLoader;
        if (null != refreshLoader) {
            refreshLoader.interval = interval;
        }
    }

    /**
     * Asks the interstitial loader whether it is ready under its own interval. Returns false
     * before iIG has created a loader.
     */
    public static boolean isInterstitialLoadedState() {
        FullscreenLoader loader = AdManager.instance.interstitialLoader;
        return null != loader ? loader.isReady(loader.interval) : false;
    }

    /**
     * Sets the user id on AppLovin inside a try, so AppLovin errors are ignored, then on AppsFlyer
     * outside it. With no activity the method returns before either call.
     */
    public static void stUrdTOSK(String value) {
        try {
            if (null == MJSDK.currentActivity) {
                return;
            }
            String sdkVersion = AppLovinSdk.VERSION;
            AppLovinSdk.getInstance(MJSDK.currentActivity.getApplicationContext()).setUserIdentifier(value);
        } catch (Exception e) {
        }
        AppsFlyerLib.getInstance().setCustomerUserId(value);
    }

    /**
     * Returns true only when getIsAmaP() is 0 and Chartboost consumed the back press. If
     * Chartboost throws, the press is reported as unhandled.
     */
    public boolean onAdsBackPressed() {
        boolean handled = false;
        try {
            if (0 == MJSDK.getIsAmaP() && Chartboost.onBackPressed()) {
                handled = true;
            }
        } catch (Exception e) {
        }
        return handled;
    }

    /**
     * Declared native and bound through JNI. Calls here such as nBfIAn, niIG, niRVG, niBCIRS,
     * getManT and ccPebeSRi supply the descriptors and mode values used below.
     */
    public static native void aHlLFl(String p0, int p1, String p2, String p3, long p4);

    public static native void aHlLILFl(String p0, int p1, String p2, int p3, String p4, String p5, long p6);

    public static native void aHlLILRt(String p0, int p1, String p2, int p3, String p4);

    public static native void aHlLILSc(String p0, int p1, String p2, int p3, String p4, long p5, String p6);

    public static native void aHlLRt(String p0, int p1, String p2);

    public static native void aHlLSc(String p0, int p1, String p2, boolean p3, long p4);

    public static native void aHlMxLFl(String p0, int p1, String p2, String p3, String p4, long p5);

    public static native void aHlMxLSc(String p0, int p1, String p2, String p3, String p4, long p5, String p6,
            String p7);

    public static native void aHlPtRh(int p0, String p1, boolean p2);

    public static native void aHlPtTr(int p0, String p1, boolean p2);

    public static native void aHlSwCi(String p0, int p1, String p2, int p3, String p4, String p5, double p6, String p7);

    public static native void aHlSwRt(String p0, int p1, String p2, int p3, String p4, String p5, String p6);

    public static native void aHlSwSc(String p0, int p1, String p2, int p3, String p4, String p5, double p6, String p7,
            String p8);

    public static native void aLdRt(int p0);

    public static native long ccPebeSRi(String p0, int p1);

    public static native String gLITL(String p0, String p1);

    public static native String gMxCsDa();

    public static native String gMxCsDai(String p0);

    public static native int getManT();

    public static native boolean iTjEtSVD();

    public static native String nBfIAn(String p0);

    public static native boolean nICSIGI(int p0);

    public static native boolean nICSIWAI(int p0);

    public static native boolean nICSRVG();

    public static native boolean nICSRVWA();

    public static native String nShIGI(int p0);

    public static native String nShIWAI(int p0);

    public static native void nShRVG();

    public static native void nShRVWA();

    public static native String niBCIRS(String p0);

    public static native String niIG(String p0);

    public static native void niIWA(String p0);

    public static native String niRVG(String p0);

    public static native void niRVWA(String p0);

    public static native boolean nisRVHP();

    public static native void rAUEEEDa(String p0);

    public static native void rEEEDFd(String p0);

    public static native void rMa2Da(String p0);

    public static native void rMaDa(String p0, String p1, boolean p2);

    public static native String rScdACiIo(int p0);

    public static native String rScdACiIoBE(int p0);

    public static native String rTtACiIo(String p0, int p1);

    public static native void sAbPi(String p0, long p1, String p2, int p3);

    /**
     * Maps the boxed adsEnabled flag to 1 or 0 for engine callers.
     */
    public int iNACS() {
        return adsEnabled ? 1 : 0;
    }

    /**
     * Copies each entry into mopubAdnetworks. A null map throws inside the try and is silently
     * ignored, leaving earlier entries in place.
     */
    public void addMopubAdnetwork(Map<String, Map<String, String>> map) {
        try {
            for (String key : map.keySet()) {
                mopubAdnetworks.put(key, map.get(key));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Chooses the mediation start path from the native type. Types 0, 1, 2, 3 and 5 have branches;
     * 4 and any other value do nothing. The paths differ in which SDK starts and in how
     * gdprHandled is later set.
     */
    public static void mjitMan(int type) {
        a_2 instance = getInstance();
        switch (type) {
            case 0:
                LogUtil.logError("unexpected error, unknown mediation");
                break;
            // Only checks that the mopubAnyAdunitID string resource is not the text "null" (case
            // ignored), then marks initialized. No SDK is started, so gdprHandled stays false
            // unless another path sets it.
            case 1:
                try {
                    Context activity = MJSDK.currentActivity;
                    if (null != activity) {
                        if (!activity.getApplicationContext().getResources().getString(R.string.mopubAnyAdunitID)
                                .equalsIgnoreCase("null")) {
                            if (!instance.initialized) {
                                instance.initialized = true;
                            }
                        } else {
                            LogUtil.logError("********not find mopub adunit id********");
                        }
                    }
                } catch (Exception e) {
                }
                break;
            case 2:
                // Google Mobile Ads path: initMobileAds with a 40 s GDPR fallback and the consent
                // flow after init completes.
                instance.requestInitialize();
                break;
            case 3:
                // OpenWrap path: sets app info, then starts AppLovin with last true under its own
                // 40 s fallback timer.
                instance.initOpenWrap();
                break;
            case 5:
                // Starts AppLovin with last false, so it never sets gdprHandled. The AdMob init
                // that follows schedules the 40 s fallback that does.
                instance.initAppLovinDelayed(false);
                instance.startAdmobInit();
                break;
            default:
                break;
        }
    }

    /**
     * Sets AppLovin's mediation provider to "max" before initializing. On init, GDPRType 1 follows
     * the stored status and AppLovin's consent dialog state; other types go to the UMP check. In
     * type 1 every branch ends in ErrorExit unless MJSDK.getIsUseOGRDg() is true.
     */
    private void initAppLovinAsync(final boolean last) {
        Context appContext = null;
        if (null != MJSDK.currentActivity) {
            appContext = MJSDK.currentActivity.getApplicationContext();
        } else {
            return;
        }
        AppLovinSdk.getInstance(appContext).setMediationProvider("max");
        AppLovinSdk.initializeSdk(MJSDK.currentActivity.getApplicationContext(), new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
                if (1 == MJSDK.getGDPRType()) {
                    int gdprStatus = c_2.getSPI(h_2.getInstance().gUILFN(), "gdprStatus");
                    // Stored 0 means no earlier decision. APPLIES shows the engine dialog with 1
                    // and leaves consentDeclined unchanged. DOES_NOT_APPLY stores NOT_EEA, applies
                    // it, and reports 0. Any other state reports 0 without storing anything.
                    if (0 == gdprStatus) {
                        if (configuration.getConsentDialogState() == AppLovinSdkConfiguration.ConsentDialogState.APPLIES) {
                            if (MJSDK.getIsUseOGRDg()) {
                                notifyGdprResult(a_2.this, Boolean.TRUE);
                            } else {
                                ErrorExit.exitWithError("must use our own gdpr dlg", 0);
                            }
                        } else if (configuration.getConsentDialogState() == AppLovinSdkConfiguration.ConsentDialogState.DOES_NOT_APPLY) {
                            if (MJSDK.getIsUseOGRDg()) {
                                c_2.setSPI(h_2.getInstance().gUILFN(), "gdprStatus", GDPR_NOT_EEA);
                                runGdprFlowStatic(a_2.this);
                                notifyGdprResult(a_2.this, Boolean.FALSE);
                            } else {
                                ErrorExit.exitWithError("must use our own gdpr dlg", 0);
                            }
                        } else {
                            if (MJSDK.getIsUseOGRDg()) {
                                notifyGdprResult(a_2.this, Boolean.FALSE);
                            } else {
                                ErrorExit.exitWithError("must use our own gdpr dlg", 0);
                            }
                        }
                    } else {
                        // A decision already stored is applied to advertiser id collection, and
                        // the dialog is reported with 0, which also sets consentDeclined.
                        if (MJSDK.getIsUseOGRDg()) {
                            runGdprFlowStatic(a_2.this);
                            notifyGdprResult(a_2.this, Boolean.FALSE);
                        } else {
                            ErrorExit.exitWithError("must use our own gdpr dlg", 0);
                        }
                    }
                } else {
                    // For GDPRType other than 1, this acts only when the type is 2. Otherwise
                    // nothing more happens here and gdprHandled depends on the timer below or the
                    // fallback.
                    runGdprCheck(a_2.this);
                }
                // Only requestRequestInitialize passes true. After 2 s it marks GDPR as handled,
                // which lets isGdprActive stop returning false.
                if (last) {
                    HandlerUtil.getInstance().postDelayedAlt(() -> {
                        gdprHandled = true;
                    }, 2000L);
                }
            }
        });
    }

    /**
     * The 40 s fallback is scheduled before any SDK call, so it runs even if initialization
     * stalls. MobileAds is started without a completion listener here, so this path gets
     * gdprHandled from that timer or another path.
     */
    private void initAdmobAndDisableMediation() {
        if (null == MJSDK.currentActivity) {
            return;
        }
        HandlerUtil.getInstance().schedule(() -> {
            // The flag check makes the fallback do nothing when GDPR was already handled.
            // Otherwise it marks it handled and, for GDPRType 1, applies the stored status and
            // reports 0. Any other type goes to scheduleGdprCheck.
            if (!gdprHandled) {
                gdprHandled = true;
                if (1 == MJSDK.getGDPRType()) {
                    if (MJSDK.getIsUseOGRDg()) {
                        updateAdvertiserIdCollection();
                        setGdprStatus(false);
                    } else {
                        ErrorExit.exitWithError("must use our own gdpr dlg", 0);
                    }
                } else {
                    scheduleGdprCheck();
                }
            }
        }, 40000L);
        // Loads the default config with an a_2$o callback tied to this instance, then stops Mobile
        // Ads from starting mediation adapters before MobileAds.initialize runs.
        DefaultConfigLoader.initDefaultConfig(MJSDK.currentActivity.getApplicationContext(), new a_2$o(this));
        MobileAds.disableMediationAdapterInitialization(MJSDK.currentActivity.getApplicationContext());
        MobileAds.initialize(MJSDK.currentActivity.getApplicationContext());
    }

    private void initMobileAds() {
        if (null == MJSDK.currentActivity) {
            return;
        }
        // Same 40 s fallback as initAdmobAndDisableMediation. It only acts if the completion
        // callback below has not yet led to gdprHandled.
        HandlerUtil.getInstance().schedule(() -> {
            if (!gdprHandled) {
                gdprHandled = true;
                if (1 == MJSDK.getGDPRType()) {
                    if (MJSDK.getIsUseOGRDg()) {
                        updateAdvertiserIdCollection();
                        setGdprStatus(false);
                    } else {
                        ErrorExit.exitWithError("must use our own gdpr dlg", 0);
                    }
                } else {
                    scheduleGdprCheck();
                }
            }
        }, 40000L);
        MobileAds.initialize(MJSDK.currentActivity.getApplicationContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // gdprHandled is set 2 s after completion regardless of the consent outcome. The
                // consent steps below are posted separately and may finish earlier or later.
                HandlerUtil.runDelayed(() -> {
                    gdprHandled = true;
                }, 2000L);
                if (1 == MJSDK.getGDPRType()) {
                    HandlerUtil.INSTANCE.post(this::runGdprFlow, 0L);
                } else {
                    scheduleGdprCheck();
                }
            }

            // Runs for GDPRType 1. With stored status 0 it asks UMP for consent info. With a
            // stored decision it applies it and reports 0. Each outcome needs
            // MJSDK.getIsUseOGRDg(), otherwise ErrorExit is called.
            private void runGdprFlow() {
                int gdprStatus = c_2.getSPI(h_2.getInstance().gUILFN(), "gdprStatus");
                if (0 == gdprStatus) {
                    ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
                    ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(MJSDK.currentActivity.getApplicationContext());
                    consentInformation.requestConsentInfoUpdate(MJSDK.currentActivity, params, new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                        @Override
                        public void onConsentInfoUpdateSuccess() {
                            if (consentInformation.isConsentFormAvailable()) {
                                // UMP consent status 2 is REQUIRED. The form is not shown here;
                                // the engine gets dialog code 1 instead. Any other status with a
                                // form available stores NOT_EEA and reports 0.
                                if (consentInformation.getConsentStatus() == 2) {
                                    if (MJSDK.getIsUseOGRDg()) {
                                        notifyGdprResult(a_2.this, Boolean.TRUE);
                                    } else {
                                        ErrorExit.exitWithError("must use our own gdpr dlg", 0);
                                    }
                                } else {
                                    if (MJSDK.getIsUseOGRDg()) {
                                        c_2.setSPI(h_2.getInstance().gUILFN(), "gdprStatus", GDPR_NOT_EEA);
                                        runGdprFlowStatic(a_2.this);
                                        notifyGdprResult(a_2.this, Boolean.FALSE);
                                    } else {
                                        ErrorExit.exitWithError("must use our own gdpr dlg", 0);
                                    }
                                }
                            } else {
                                if (MJSDK.getIsUseOGRDg()) {
                                    // No form available stores 4, the GDPR_LIMIT value. Like
                                    // NOT_EEA it enables advertiser id collection without calling
                                    // h_2.sAdnGRRt.
                                    c_2.setSPI(h_2.getInstance().gUILFN(), "gdprStatus", 4);
                                    runGdprFlowStatic(a_2.this);
                                    notifyGdprResult(a_2.this, Boolean.FALSE);
                                } else {
                                    ErrorExit.exitWithError("must use our own gdpr dlg", 0);
                                }
                            }
                        }
                    }, new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                        @Override
                        public void onConsentInfoUpdateFailure(FormError formError) {
                            if (MJSDK.getIsUseOGRDg()) {
                                // A failed consent-info request reports 0, which also sets
                                // consentDeclined, so ad init can then proceed even in listed
                                // countries.
                                a_2.this.setGdprStatus(Boolean.FALSE);
                            } else {
                                ErrorExit.exitWithError("must use our own gdpr dlg", 0);
                            }
                        }
                    });
                } else {
                    if (MJSDK.getIsUseOGRDg()) {
                        runGdprFlowStatic(a_2.this);
                        notifyGdprResult(a_2.this, Boolean.FALSE);
                    } else {
                        ErrorExit.exitWithError("must use our own gdpr dlg", 0);
                    }
                }
            }

        });
    }

    /**
     * The 40 s fallback is posted with a delay on HandlerUtil.INSTANCE, and AppLovin starts at
     * once with last true. Whichever sets gdprHandled first wins, and the fallback body is then
     * skipped.
     */
    private void requestRequestInitialize() {
        HandlerUtil.INSTANCE.post(() -> {
            if (!gdprHandled) {
                gdprHandled = true;
                if (1 == MJSDK.getGDPRType()) {
                    if (MJSDK.getIsUseOGRDg()) {
                        updateAdvertiserIdCollection();
                        setGdprStatus(false);
                    } else {
                        ErrorExit.exitWithError("must use our own gdpr dlg", 0);
                    }
                } else {
                    scheduleGdprCheck();
                }
            }
        }, 40000L);
        initAppLovinDelayed(true);
    }

    /**
     * Runs the AdMob path at most once per initialized cycle. The work goes through
     * HandlerUtil.runDelayed with 0 delay, not inline.
     */
    public final void startAdmobInit() {
        if (!initialized) {
            initialized = true;
            HandlerUtil.runDelayed(this::initAdmobAndDisableMediation, 0L);
        }
    }

    /**
     * Builds the store page URL from the package name c_2.gPN() for OpenWrap app info. A malformed
     * URL only leaves the URL unset. Any other exception skips setApplicationInfo, but the
     * AppLovin start is still posted.
     */
    public final void initOpenWrap() {
        if (!initialized) {
            initialized = true;
            try {
                POBApplicationInfo oRequest = new POBApplicationInfo();
                String store_url = "https://play.google.com/store/apps/details?id=" + c_2.gPN();
                try {
                    URL site_url = new URL(store_url);
                    oRequest.setStoreURL(site_url);
                } catch (MalformedURLException e) {
                }
                OpenWrapSDK.setApplicationInfo(oRequest);
            } catch (Exception e) {
            }
            HandlerUtil.getInstance().postAlt(this::requestRequestInitialize);
        }
    }

    // 初始化广告
    public final void requestInitialize() {
        // Only the first caller starts initMobileAds; later calls do nothing until onAdsDestroy
        // clears the flag.
        if (!initialized) {
            initialized = true;
            HandlerUtil.runDelayed(this::initMobileAds, 0L /* delayInMillis */);
        }
    }

    /**
     * Each notify* wrapper below posts its private handler with 0 delay, so listener callbacks
     * reach the engine on the handler in the order they were posted.
     */
    public final void notifyBannerLoaded(@NonNull AdControllerBase adapter) {
        HandlerUtil.INSTANCE.post(() -> {
            onBannerLoaded(adapter);
        }, 0L);
    }

    public final void notifyBannerLoadFailed(@NonNull String type, @NonNull AdError2 adError) {
        HandlerUtil.INSTANCE.post(() -> {
            onBannerLoadFailed(type, adError);
        }, 0L);
    }

    public final void notifyInterstitialShown() {
        HandlerUtil.INSTANCE.post(() -> {
            onInterstitialShown();
        }, 0L);
    }

    public final void notifyInterstitialDismissed() {
        HandlerUtil.INSTANCE.post(() -> {
            onInterstitialDismissed();
        }, 0L);
    }

    public final void notifyRewardedStarted(String val) {
        HandlerUtil.INSTANCE.post(() -> {
            onRewardedVideoStarted(val);
        }, 0L);
    }

    public final void notifyRewardedClosed(String val) {
        HandlerUtil.INSTANCE.post(() -> {
            onRewardedVideoClosed(val);
        }, 0L);
    }

    /**
     * Runs synchronously; scheduleGdprDialog is what posts it. res is 1 or 0 from setGdprStatus.
     * For callType 4 it goes through showGdprDialog, which retries until JS registers a callback.
     */
    private void notifyGdprDialog(int res, String which, String info) {
        long start = System.currentTimeMillis();
        if (2 == MJSDK.callType) {
            CallBackInterfaceForCocos.nativeShowGDPRDialog(res, which, info);
        } else if (3 == MJSDK.callType) {
            if (null != MJSDK.callbackUnity) {
                MJSDK.callbackUnity.onShowGDPRDialogListener(res, which, info);
            } else {
                LogUtil.logError("MJSDK.callbackUnity == null");
            }
        } else if (4 == MJSDK.callType) {
            showGdprDialog(res, which, info);
        } else {
            LogUtil.logError("NO CALL TYPE");
        }
        e_2.tgFiTCBPE(start, "showGDPRDlgCallback");
    }

    /**
     * Sends analytics event "Z2" with the ad type under "K1" via MJSDK.YAME. A JSON error is
     * printed only, and notifyBannerFailed is still sent. The timed span starts after the event,
     * so "obf" covers only posting the failure callback.
     */
    private void onBannerLoadFailed(String type, AdError2 error) {
        LogUtil.logError("load banner failed:" + type + " " + error.describe());

        try {
            JSONObject jo = new JSONObject();
            jo.put("K1", type);
            MJSDK.YAME("Z2", jo.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        notifyBannerFailed();
        e_2.fiTPE(start, "obf");
    }

    /**
     * h_2.oIS is timed under "ois" before the engine is told, so its cost does not count toward
     * the showAdCallback timing.
     */
    private void onInterstitialShown() {
        LogUtil.logDebug("onInterstitialShown");
        long start = System.currentTimeMillis();
        h_2.oIS();
        e_2.fiTPE(start, "ois");
        notifyShowAd();
    }

    /**
     * Same pattern as onInterstitialShown: h_2.oID is timed as "oID", then notifyHideAd is posted.
     */
    private void onInterstitialDismissed() {
        LogUtil.logDebug("onInterstitialDismissed");
        long start = System.currentTimeMillis();
        h_2.oID();
        e_2.fiTPE(start, "oID");
        notifyHideAd();
    }

    /**
     * Example: the listener's onAdCompleted sets rewardCompleted; on close h_2.oRVCs(true) runs
     * and notifyRewardFinished(type) fires. The flag is then cleared, so a video closed early next
     * time reports notifyRewardedFail. Audio finish and hide follow in both cases.
     */
    private void onRewardedVideoClosed(String type) {
        LogUtil.logDebug("onRewardedVideoClosed:" + type);
        long start = System.currentTimeMillis();
        h_2.oRVCs(rewardCompleted);
        e_2.fiTPE(start, "oRVCs");
        if (!rewardCompleted) {
            notifyRewardedFail(type);
        } else {
            notifyRewardFinished(type);
        }
        rewardCompleted = false;
        notifyFinishAudio();
        notifyHideAd();
    }

    /**
     * After h_2.oRVStd is timed, the engine gets show-ad and then start-audio, in that order.
     */
    private void onRewardedVideoStarted(String type) {
        LogUtil.logDebug("onRewardedVideoStarted:" + type);
        long start = System.currentTimeMillis();
        h_2.oRVStd();
        e_2.fiTPE(start, "oRVStd");
        notifyShowAd();
        notifyStartAudio();
    }

    /**
     * Sends analytics event "Z1" with the unit id, then times h_2.oBL(0) under "obl" before
     * notifying the engine.
     */
    private void onBannerLoaded(AdControllerBase adapter) {
        LogUtil.logDebug(MessageBuilder.create("onBannerLoaded ").append(adapter.unitId).toString());

        try {
            JSONObject jo = new JSONObject();
            jo.put("K1", adapter.unitId);
            MJSDK.YAME("Z1", jo.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        h_2.oBL(0);
        e_2.fiTPE(start, "obl");
        notifyShowBanner();
    }

    /**
     * AdManager.initBanner builds the banner views, preloading when preloadTime is above 0. Each
     * view gets its own full-screen RelativeLayout added over the activity content, holding a
     * full-width banner whose height is computed again from getAdSize here rather than from
     * cachedBannerHeight.
     */
    private void showBannerView(String desc, int preloadTime, int position) {
        if (null == MJSDK.currentActivity) {
            return;
        }
        ArrayList<BannerAdView> banners = AdManager.getInstance().initBanner(desc, preloadTime > 0, MJSDK.currentActivity, new a_2$e(this));
        if (!banners.isEmpty()) {
            for (BannerAdView b : banners) {
                int bannerHeight = DisplayUtil.dpToPx(MJSDK.currentActivity.getApplicationContext(), getAdSize(MJSDK.currentActivity.getApplicationContext()).getHeight());
                RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(RelativeLayout
                        .LayoutParams.MATCH_PARENT, bannerHeight);
                if (0 == position) {
                    bannerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                } else {
                    bannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                }
                bannerParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                RelativeLayout parent = new RelativeLayout(MJSDK.currentActivity.getApplicationContext());
                View v = b.getView();
                // A View can have only one parent, and addView throws IllegalStateException
                // otherwise, so a view reused from an earlier call is detached first.
                ViewGroup p = (ViewGroup) v.getParent();
                if (null != p) {
                    p.removeView(v);
                }
                parent.addView(v, bannerParams);
                RelativeLayout.LayoutParams parentParams = new RelativeLayout.LayoutParams(RelativeLayout
                        .LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                // addContentView stacks this overlay above the existing content. Each call adds
                // another layer and does not replace an earlier one.
                MJSDK.currentActivity.addContentView(parent, parentParams);
                v.bringToFront();
                v.setFocusable(true);
                v.setClickable(true);
            }
        } else {
            LogUtil.logError("init banner failed, no banner");
        }
    }

    /**
     * Computes the screen width in dp as widthPixels divided by density, cut to int. Example: 1080
     * px at density 2.625 gives 411.43, so 411 dp, which is passed to the anchored adaptive size
     * for the current orientation.
     */
    public static AdSize getAdSize(Context c) {
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(c,
                (int) (c.getApplicationContext().getResources().getDisplayMetrics().widthPixels
                        / c.getApplicationContext().getResources().getDisplayMetrics().density));
    }

    /**
     * Only params[0] is used; it is turned into a banner descriptor by the native niBCIRS. Before
     * GDPR clearance it re-posts itself every 2 s while getManT() is non-zero. With getManT() at 0
     * the request is dropped without a log. cached is passed unchanged to each retry.
     */
    public final void initBannerSync(String[] params, int location, int preloadTime, int cached) {
        if (params.length <= 0) {
            LogUtil.logDebug("init banner failed, params error");
            return;
        }
        if (isGdprActive()) {
            // bannerMode is recorded before the descriptor check, so an empty descriptor still
            // changes what isBrBtm reports.
            bannerMode = location;
            String desc = niBCIRS(params[0]);
            if (StringUtil.isEmpty(desc)) {
                LogUtil.logError("init banner failed. empty native");
                return;
            }
            HandlerUtil.runDelayed(() -> {
                showBannerView(desc, preloadTime, location);
            }, 0L);
        } else {
            if (0 != getManT()) {
                HandlerUtil.INSTANCE.post(() -> {
                    retryBanner(params, location, preloadTime, cached);
                }, 2000L);
            }
        }
    }

    public void iIWP(String[] ids, String[] pids, int type) {
    }

    public void iISG(String[] params) {
    }

    public void iIWA(String[] params) {
    }

    public void iIWAFJS(String interstitial) {
    }

    /**
     * Stops at once on empty params. Without GDPR clearance, retries every 2 seconds while
     * getManT() is non-zero. Then retries every second until h_2 reports its SDK init done (gsLdLbS). Then initializes on
     * the handler.
     */
    public void iIG(final String[] params) {
        if (params.length <= 0) {
            LogUtil.logDebug("init interstitial failed, params error");
            return;
        }
        if (isGdprActive()) {
            if (h_2.getInstance().gsLdLbS()) {
                HandlerUtil.INSTANCE.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The native descriptor call runs before the activity check, so it
                            // runs even when the method then returns early.
                            String desc = niIG(params[0]);
                            if (null == MJSDK.currentActivity) {
                                return;
                            }
                            AdManager am = AdManager.instance;
                            // The listener turns AdManager events into analytics events "X1"
                            // (loaded) and "X2" (error), fetch callbacks tagged "interstitial",
                            // and show, dismiss and click callbacks routed through this instance.
                            am.initInterstitial(desc, MJSDK.currentActivity, new AdListener2() {
                                private void onInterstitialClicked() {
                                    long start = System.currentTimeMillis();
                                    h_2.oIC();
                                    e_2.fiTPE(start, "oIC");
                                    LogUtil.logDebug("onInterstitialClicked");
                                    notifyClickAd();
                                }

                                @Override
                                public void onError(@NonNull String s, @NonNull AdError2 ae) {
                                    LogUtil.logError("load interstitial failed:" + s + " " + ae.describe());

                                    try {
                                        JSONObject jo = new JSONObject();
                                        jo.put("K1", s);
                                        MJSDK.YAME("X2", jo.toString());
                                    } catch (JSONException ex) {
                                        ex.printStackTrace();
                                    }

                                    notifyFetchFailed("interstitial");
                                }

                                @Override
                                public void onAdClicked(@NonNull AdControllerBase adapter) {
                                    // The click is posted again to the handler, so the h_2.oIC
                                    // timing and notifyClickAd run there and not on the SDK's
                                    // callback thread.
                                    HandlerUtil.INSTANCE.post(this::onInterstitialClicked, 0L);
                                }

                                @Override
                                public void onAdExpired(@NonNull AdControllerBase adapter) {
                                    LogUtil.logDebug(MessageBuilder.create("onAdExpired ").append(adapter.unitId).toString());
                                }

                                @Override
                                public void onAdShown(@NonNull AdControllerBase adapter) {
                                    a_2.this.notifyInterstitialShown();
                                }

                                @Override
                                public void onAdLoaded(@NonNull AdControllerBase adapter) {
                                    LogUtil.logDebug(MessageBuilder.create("onInterstitialLoaded ").append(adapter.unitId).toString());

                                    try {
                                        JSONObject jo = new JSONObject();
                                        jo.put("K1", adapter.unitId);
                                        MJSDK.YAME("X1", jo.toString());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    notifyFetchSuccess("interstitial");
                                }

                                @Override
                                public void onAdCompleted(@NonNull AdControllerBase adapter) {
                                    LogUtil.logDebug(MessageBuilder.create("onAdShowComplete ").append(adapter.unitId).toString());
                                }

                                @Override
                                public void onAdDismissed(@NonNull AdControllerBase adapter) {
                                    a_2.this.notifyInterstitialDismissed();
                                }

                                @Override
                                public void onShowFailed(@NonNull AdControllerBase adapter, @NonNull AdError2 ae) {
                                    LogUtil.logDebug(MessageBuilder.create("onAdShowFailed ").append(adapter.unitId).append(" ")
                                            .append(ae.describe()).toString());
                                }
                            });
                            // showIntervalMillis overrides the loader interval for every manT
                            // value except 4. Example: setSII(45) before this gives an interval of
                            // 45000.
                            if (4 != getManT()) {
                                int itv = a_2.this.showIntervalMillis;
                                InterstitialLoader loader = am.interstitialLoader;
                                if (null != loader) {
                                    loader.interval = itv;
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }, 0L);

            } else {
                // GDPR is cleared but gsLdLbS is still false, so it retries after 1 s. These
                // retries do not check getManT(), unlike the GDPR branch.
                HandlerUtil.INSTANCE.post(new Runnable() {
                    @Override
                    public void run() {
                        iIG(params);
                    }
                }, 1000L);
            }
        } else {
            if (0 != getManT()) {
                HandlerUtil.INSTANCE.post(() -> {
                    retryInterstitial(params);
                }, 2000L);
            }
        }
    }

    /**
     * The JS side separates values with '#', which become ',' before iIG; "a#b" becomes "a,b".
     * Retries every second until h_2 reports its SDK init done (gsLdLbS).
     */
    public void iIGFJS(final String interstitial) {
        if (h_2.getInstance().gsLdLbS()) {
            HandlerUtil.INSTANCE.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        String[] params = new String[1];
                        params[0] = interstitial.replace("#", ",");
                        iIG(params);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }, 0L);

        } else {
            HandlerUtil.INSTANCE.post(new Runnable() {
                @Override
                public void run() {
                    iIGFJS(interstitial);
                }
            }, 1000L);
        }
    }

    /**
     * Splits both lists on commas and passes the number of pids as the third argument. Example:
     * "a,b" and "p1,p2,p3" give 2 ids, 3 pids and type 3.
     */
    public static void iIWP(String ids, String pids) {
        String[] idArray = ids.split(",");
        String[] pidArray = pids.split(",");
        getInstance().iIWP(idArray, pidArray, pidArray.length);
    }

    public void iIWPFJS(String ids, String pids) {
        String[] idArray = ids.split(",");
        String[] pidArray = pids.split(",");
        int sum = pidArray.length;

        iIWP(idArray, pidArray, sum);
    }

    public boolean iCSIWAI(int seconds) {
        return false;
    }

    /**
     * The placement is ignored; readiness uses the loader's own interval.
     */
    public boolean iCSIG(String placement) {
        return isInterstitialLoadedState();
    }

    /**
     * Same readiness check with a caller-given interval in seconds. Example: 30 checks against
     * 30000 ms. Returns false when no interstitial loader exists.
     */
    public boolean iCSIGI(String placement, int seconds) {
        FullscreenLoader loader = AdManager.instance.interstitialLoader;
        return null != loader ? loader.isReady(seconds * 1000) : false;
    }

    public boolean iCSIWA() {
        int itv = showIntervalMillis / 1000;
        return false;
    }

    public boolean iCSRVWA() {
        return false;
    }

    /**
     * Rewarded counterpart of isInterstitialLoadedState, using the reward loader's own interval.
     */
    public boolean iCSRVG() {
        FullscreenLoader loader = AdManager.instance.rewardLoader;
        return null != loader ? loader.isReady(loader.interval) : false;
    }

    public Boolean iCSISGI(int seconds) {
        return false;
    }

    public Boolean iCSISG() {
        int itv = showIntervalMillis / 1000;
        return false;
    }

    public Boolean iCSRVSG() {
        return false;
    }

    /**
     * Defers displayConsentDialog to the handler, so a form stored by setConsentForm just before
     * this call is seen.
     */
    public void showCF() {
        HandlerUtil.runDelayed(this::displayConsentDialog, 0L);
    }

    /**
     * Acts only for GDPRType 2. If UMP has a form it loads and shows it whatever the consent
     * status. Dismissal stores GDPR_GRANT and the time in seconds and updates advertiser id
     * collection, but does not call setGdprStatus. Load failure goes to a_2$a$b and update failure
     * to a_2$b.
     */
    public void showCFSecond() {
        if (null == MJSDK.currentActivity) {
            return;
        }
        if (2 == MJSDK.getGDPRType()) {
            ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
            ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(MJSDK.currentActivity.getApplicationContext());
            consentInformation.requestConsentInfoUpdate(MJSDK.currentActivity, params, new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                        @Override
                        public void onConsentInfoUpdateSuccess() {
                            if (consentInformation.isConsentFormAvailable()) {
                                UserMessagingPlatform.loadConsentForm(MJSDK.currentActivity.getApplicationContext(), new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                                    @Override
                                    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
                                        consentForm.show(MJSDK.currentActivity,
                                                new ConsentForm.OnConsentFormDismissedListener() {
                                                    @Override
                                                    public void onConsentFormDismissed(@Nullable FormError formError) {
                                                        c_2.setSPI(h_2.getInstance().gUILFN(), "gdprStatus", GDPR_GRANT);
                                                        c_2.setSPL(h_2.getInstance().gUILFN(), "gdprStatusTime", System.currentTimeMillis() / 1000L);
                                                        updateAdvertiserIdCollection();
                                                    }
                                                }
                                        );
                                    }
                                }, new a_2$a$b());
                            }
                        }
                    }
                    , new a_2$b());
        }
    }

    /**
     * The JS payload joins the three values with "::::". Example: status 0 with two empty strings
     * gives "0::::::::". Without a registered "onShowGDPRDialog" it retries every 2 s. A null
     * callback object or null map only logs, with no retry.
     */
    public final void showGdprDialog(int status, String sGdpr, String sJsa) {
        if (null != MJSDK.callbackJS) {
            if (null != MJSDK.mapCallbackJS) {
                String js = MJSDK.mapCallbackJS.get("onShowGDPRDialog");
                if (null != js) {
                    MJSDK.callbackJS.onShowGDPRDialog(js, status + "::::" + sGdpr + "::::" + sJsa);
                    return;
                }
                LogUtil.logWarn("not regist onShowGDPRDialog");
                HandlerUtil.runDelayed(() -> {
                    retryGdprDialog(status, sGdpr, sJsa);
                }, 2000L);
            } else {
                LogUtil.logError("MJSDK.callbackJS == null");
            }
        } else {
            LogUtil.logError("MJSDK.callbackJS == null");
        }
    }

    /**
     * Starts the retry reporting at attempt 0 only when type matches the native getManT() value.
     */
    public void ckSdRi(String placement, int type) {
        if (type == getManT()) {
            reportSdkRetry(0, placement);
        }
    }

    public void iRVWP(String[] ids, String[] pids, int type) {
    }

    public void iRVSG(String[] params) {
    }

    public void shRVSG() {
    }

    public void iRVWA(String[] params) {

    }

    public void iRVWAFJS(String rewarded) {
    }

    /**
     * Rewarded counterpart of iIG, with the same empty-params stop, 2 s GDPR retry and 1 s gsLdLbS
     * retry. The descriptor comes from niRVG(params[0]), and the listener emits "Y1" and "Y2"
     * events and fetch callbacks tagged "rewardvideo".
     */
    public void iRVG(final String[] params) {
        if (params.length <= 0) {
            LogUtil.logDebug("init rewardvideo failed, params error");
            return;
        }
        if (isGdprActive()) {
            if (h_2.getInstance().gsLdLbS()) {
                HandlerUtil.INSTANCE.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String desc = niRVG(params[0]);
                            if (null == MJSDK.currentActivity) {
                                return;
                            }
                            AdManager.instance.initRewardVideo(desc, MJSDK.currentActivity, new AdListener2() {
                                private void onRewardedVideoLoadSuccess(final String type) {
                                    LogUtil.logDebug("onRewardedVideoLoadSuccess:" + type);

                                    try {
                                        JSONObject jo = new JSONObject();
                                        jo.put("K1", type);
                                        MJSDK.YAME("Y1", jo.toString());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    notifyFetchSuccess("rewardvideo");
                                }

                                private void onRewardedVideoLoadFailed(String type, AdError2 error) {
                                    String errorMsg = error.describe();
                                    LogUtil.logError("load rewardvideo failed:" + type + ":" + errorMsg);
                                    try {
                                        JSONObject jo = new JSONObject();
                                        jo.put("K1", type);
                                        MJSDK.YAME("Y2", jo.toString());
                                    } catch (JSONException ex) {
                                        ex.printStackTrace();
                                    }

                                    notifyFetchFailed("rewardvideo");
                                }

                                @Override
                                public void onError(@NonNull String s, @NonNull AdError2 ae) {
                                    onRewardedVideoLoadFailed(s, ae);
                                }

                                @Override
                                public void onAdLoaded(@NonNull AdControllerBase adapter) {
                                    onRewardedVideoLoadSuccess(adapter.unitId);
                                }

                                @Override
                                public void onAdClicked(@NonNull AdControllerBase adapter) {
                                    HandlerUtil.INSTANCE.post(() -> {
                                        onRewardClicked(adapter);
                                    }, 0L);
                                }

                                @Override
                                public void onAdShown(@NonNull AdControllerBase adapter) {
                                    a_2.this.notifyRewardedStarted(adapter.unitId);
                                }

                                @Override
                                public void onShowFailed(@NonNull AdControllerBase adapter, @NonNull AdError2 ae) {
                                    // Play failure sends not-finished, finish-audio and hide
                                    // directly, without the close path, so rewardCompleted is not
                                    // read or cleared here.
                                    onRewardedVideoPlayFailed(adapter.unitId, ae.describe());
                                }

                                @Override
                                public void onAdExpired(@NonNull AdControllerBase adapter) {
                                    LogUtil.logDebug(MessageBuilder.create("onAdExpired:").append(adapter.unitId).toString());
                                }

                                @Override
                                public void onAdCompleted(@NonNull AdControllerBase adapter) {
                                    LogUtil.logDebug(MessageBuilder.create("onRewardedVideoCompleted:").append(adapter.unitId)
                                            .toString());
                                    // Only this sets the flag that onRewardedVideoClosed turns
                                    // into a finished or not-finished callback.
                                    a_2.this.rewardCompleted = true;
                                }

                                private void onRewardedVideoPlayFailed(final String type, String errorMsg) {
                                    LogUtil.logError("show rewardvideo failed:" + type + ":" + errorMsg);
                                    notifyRewardedFail(type);
                                    notifyFinishAudio();
                                    notifyHideAd();
                                }

                                private void onRewardClicked(AdControllerBase adapter) {
                                    LogUtil.logDebug(MessageBuilder.create("onRewardedVideoClicked:").append(adapter.unitId).toString());
                                    long start = System.currentTimeMillis();
                                    h_2.oRVCk();
                                    e_2.fiTPE(start, "oRVCk");
                                }

                                @Override
                                public void onAdDismissed(@NonNull AdControllerBase adapter) {
                                    // The close goes through notifyRewardedClosed, a handler post,
                                    // so a completion flag set just before is seen when the close
                                    // is handled.
                                    a_2.this.notifyRewardedClosed(adapter.unitId);
                                }
                            });
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                }, 0L);
            } else {
                HandlerUtil.INSTANCE.post(new Runnable() {
                    @Override
                    public void run() {
                        iRVG(params);
                    }
                }, 1000L);
            }
        } else {
            if (0 != getManT()) {
                HandlerUtil.INSTANCE.post(() -> {
                    retryRewardedVideo(params);
                }, 2000L);
            }
        }
    }

    /**
     * Same 1 s gsLdLbS polling as iIGFJS. '#' becomes ',' before iRVG, whose own GDPR and gsLdLbS
     * checks then run again.
     */
    public void iRVGFJS(final String rewarded) {
        if (h_2.getInstance().gsLdLbS()) {
            HandlerUtil.INSTANCE.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        String[] params = new String[1];
                        params[0] = rewarded.replace("#", ",");
                        iRVG(params);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }, 0L);

        } else {
            HandlerUtil.INSTANCE.post(new Runnable() {
                @Override
                public void run() {
                    iRVGFJS(rewarded);
                }
            }, 1000L);
        }
    }

    /**
     * Splits both lists on commas and passes the pid count as the type, the same as the
     * interstitial iIWP helper.
     */
    public static void iRVWP(String ids, String pids) {
        String[] idArray = ids.split(",");
        String[] pidArray = pids.split(",");
        getInstance().iRVWP(idArray, pidArray, pidArray.length);
    }

    public void iRVWPFJS(String ids, String pids) {
        String[] idArray = ids.split(",");
        String[] pidArray = pids.split(",");
        int sum = pidArray.length;

        iRVWP(idArray, pidArray, sum);
    }

    /**
     * Reads the IAB TCF key "IABTCF_gdprApplies" from the default SharedPreferences, where consent
     * SDKs store their result. A missing key reads as 0 and gives false, as does having no
     * activity.
     */
    public boolean isGDPRRegion() {
        if (null == MJSDK.currentActivity) {
            return false;
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(MJSDK.currentActivity.getApplicationContext());
        if (preferences.getInt("IABTCF_gdprApplies", 0) > 0) {
            return true;
        } else {
            return false;
        }
    }

    public void shRVWA() {
    }

    public static boolean rICSIWPI(String placement, int elapsed) {
        return false;
    }

    public static boolean rICSRVWP(String placement) {
        return false;
    }

    public static void rSRVWP(String placement) {
    }

    public static void rShIWPI(String placement, int mode) {
    }

    public String shISGI(int index) {
        return "";
    }

    public String shIWAI(int index) {
        return "";
    }

    /**
     * Shows with the loader's own interval and returns the loader's result string, or "" when no
     * interstitial loader exists.
     */
    public String shIG(String placement) {
        FullscreenLoader loader = AdManager.instance.interstitialLoader;
        return null != loader ? loader.show(loader.interval, placement) : "";
    }

    /**
     * Caller-given interval in seconds. Example: 20 passes 20000 ms to show.
     */
    public String shIGI(String placement, int seconds) {
        FullscreenLoader loader = AdManager.instance.interstitialLoader;
        return null != loader ? loader.show(seconds * 1000, placement) : "";
    }

    public String shISG() {
        int itv = showIntervalMillis / 1000;
        return "";
    }

    public String shIWA() {
        int itv = showIntervalMillis / 1000;
        return "";
    }

    /**
     * The reward loader's return value is discarded, and nothing happens when no reward loader
     * exists.
     */
    public void shRVG(String placement) {
        FullscreenLoader loader = AdManager.instance.rewardLoader;
        if (null != loader) {
            loader.show(loader.interval, placement);
        }
    }

    /**
     * These retry helpers run from delayed posts and go back through the full entry checks, so
     * every retry rechecks GDPR, gsLdLbS and getManT.
     */
    private void retryInterstitial(String[] param) {
        iIG(param);
    }

    private void retryRewardedVideo(String[] param) {
        iRVG(param);
    }

    private void retryBanner(String[] param, int location, int preloadTime, int cached) {
        initBannerSync(param, location, preloadTime, cached);
    }

    private void retryAmazonInit(String appKey, String bId, String iId, Boolean testMode) {
        initAmazonAsync(appKey, bId, iId, testMode);
    }

    private void retryAmazonVideoInit(String key, String bId, String iId, String vId, Boolean testMode) {
        initAmazonVideoAsync(key, bId, iId, vId, testMode);
    }

    /**
     * Moves on to the next attempt. Example: attempt 0 gets -1 from ccPebeSRi, so 1 s later
     * attempt 1 runs, and so on until a time is returned.
     */
    private void retryDelayed(String placement, int type) {
        reportSdkRetry(type + 1, placement);
    }

    private void retryGdprDialog(int res, String which, String info) {
        showGdprDialog(res, which, info);
    }

    /**
     * Posts the engine dialog callback with empty which and info strings. setGdprStatus is the
     * only caller, passing 1 or 0.
     */
    public final void scheduleGdprDialog(int res) {
        HandlerUtil.INSTANCE.post(() -> {
            notifyGdprDialog(res, "", "");
        }, 0L);
    }

    // retries every second until the native side has a record time for the placement
    public final void reportSdkRetry(int attempt, String placement) {
        // Only manT 1 asks the native side for a record time, where -1 means not ready yet. Every
        // other mode reports 0 at once, with no timing.
        if (1 == getManT()) {
            long recordTime = ccPebeSRi(placement, attempt);
            if (-1L != recordTime) {
                long start = System.currentTimeMillis();
                h_2.sRAR(placement, recordTime);
                e_2.fiTPE(start, "sRAR");
            } else {
                HandlerUtil.INSTANCE.post(() -> {
                    retryDelayed(placement, attempt);
                }, 1000L);
            }
        } else {
            h_2.sRAR(placement, 0L);
        }
    }

    /**
     * Acts only for GDPRType 2 and posts the consent request to the handler. For other types it
     * does nothing, which the fallback timers rely on when they fall through to it.
     */
    public final void scheduleGdprCheck() {
        if (2 == MJSDK.getGDPRType()) {
            HandlerUtil.INSTANCE.post(() -> {
                requestGdprConsent();
            }, 0L);
        }
    }

    public static void runGdprCheck(a_2 manager) {
        manager.scheduleGdprCheck();
    }

    /**
     * A stored GRANT or REFUSE older than 33696000 s, measured against "gdprStatusTime", forces a
     * new UMP check. Any other non-zero value (3 or 4) is never rechecked. Example: GRANT stored
     * at T and checked at T+100 is fresh, so it is applied and 0 is reported without any UMP
     * request.
     */
    private void requestGdprConsent() {
        int lastGdprStatus = c_2.getSPI(h_2.getInstance().gUILFN(), "gdprStatus");
        long lastGdprCheckTime = c_2.getSPL(h_2.getInstance().gUILFN(), "gdprStatusTime");
        boolean needCheck = false;
        if (GDPR_GRANT == lastGdprStatus || GDPR_REFUSE == lastGdprStatus) {
            long elapsed = System.currentTimeMillis() / 1000L - lastGdprCheckTime;
            if (elapsed >= 33696000L) {
                needCheck = true;
            }
        }
        if (0 != lastGdprStatus && !needCheck) {
            if (MJSDK.getIsUseOGRDg()) {
                updateAdvertiserIdCollection();
                setGdprStatus(false);
            } else {
                ErrorExit.exitWithError("must use our own gdpr dlg", 0);
            }
        } else {
            ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
            Context appContext = null;
            if (null != MJSDK.currentActivity) {
                appContext = MJSDK.currentActivity.getApplicationContext();
            } else {
                // With a stale or missing decision and no activity, it returns without calling
                // setGdprStatus, so consentDeclined stays as it was.
                return;
            }
            ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(appContext);
            final boolean willCheck = needCheck;
            consentInformation.requestConsentInfoUpdate(MJSDK.currentActivity, params, new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                        @Override
                        public void onConsentInfoUpdateSuccess() {
                            if (consentInformation.isConsentFormAvailable()) {
                                // Status 2 (REQUIRED) loads the form and passes on whether this
                                // was a recheck. Status 1 (NOT_REQUIRED) stores NOT_EEA. Any other
                                // status applies the stored value and reports 0 without storing
                                // anything new.
                                if (consentInformation.getConsentStatus() == 2) {
                                    loadConsentForm(a_2.this, consentInformation, willCheck);
                                } else if (consentInformation.getConsentStatus() == 1) {
                                    if (MJSDK.getIsUseOGRDg()) {
                                        c_2.setSPI(h_2.getInstance().gUILFN(), "gdprStatus", GDPR_NOT_EEA);
                                        runGdprFlowStatic(a_2.this);
                                        notifyGdprResult(a_2.this, Boolean.FALSE);
                                    } else {
                                        ErrorExit.exitWithError("must use our own gdpr dlg", 0);
                                    }
                                } else {
                                    if (MJSDK.getIsUseOGRDg()) {
                                        runGdprFlowStatic(a_2.this);
                                        notifyGdprResult(a_2.this, Boolean.FALSE);
                                    } else {
                                        ErrorExit.exitWithError("must use our own gdpr dlg", 0);
                                    }
                                }
                            } else {
                                if (MJSDK.getIsUseOGRDg()) {
                                    c_2.setSPI(h_2.getInstance().gUILFN(), "gdprStatus", 4);
                                    runGdprFlowStatic(a_2.this);
                                    notifyGdprResult(a_2.this, Boolean.FALSE);
                                } else {
                                    ErrorExit.exitWithError("must use our own gdpr dlg", 0);
                                }
                            }
                        }
                    }
                    , new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                        @Override
                        public void onConsentInfoUpdateFailure(FormError formError) {
                            if (MJSDK.getIsUseOGRDg()) {
                                a_2.this.setGdprStatus(Boolean.FALSE);
                            } else {
                                ErrorExit.exitWithError("must use our own gdpr dlg", 0);
                            }
                        }
                    });
        }
    }

    /**
     * Loads the UMP form with listener objects built from the manager, the consent info and the
     * recheck flag. Does nothing when there is no activity.
     */
    public static void loadConsentForm(a_2 manager, ConsentInformation consentInformation, boolean needCheck) {
        Context activity = MJSDK.currentActivity;
        if (null != activity) {
            UserMessagingPlatform.loadConsentForm(activity.getApplicationContext(), new ConsentFormListener(manager, consentInformation, needCheck),
                    new ConsentFailureListener(manager));
        }
    }

    /**
     * With a stored form, dismissal stores GDPR_GRANT and the time, updates advertiser id
     * collection, reports 0 and drops the form. Without a form, it applies whatever is stored and
     * reports 0 at once.
     */
    private void displayConsentDialog() {
        if (null != consentForm && null != MJSDK.currentActivity) {
            consentForm.show(MJSDK.currentActivity, new ConsentForm.OnConsentFormDismissedListener() {
                @Override
                public void onConsentFormDismissed(@Nullable FormError formError) {
                    c_2.setSPI(h_2.getInstance().gUILFN(), "gdprStatus", GDPR_GRANT);
                    c_2.setSPL(h_2.getInstance().gUILFN(), "gdprStatusTime", System.currentTimeMillis() / 1000L);
                    updateAdvertiserIdCollection();
                    a_2.this.setGdprStatus(Boolean.FALSE);
                    a_2.this.consentForm = null;
                }
            });
        } else {
            updateAdvertiserIdCollection();

            setGdprStatus(false);
        }
    }

    /**
     * GRANT turns Facebook advertiser id collection on and calls h_2.sAdnGRRt(true). REFUSE turns
     * it off and passes false. Any other non-zero value (NOT_EEA, 4) only turns collection on. 0
     * changes nothing.
     */
    public static void updateAdvertiserIdCollection() {
        int gdprStatus = c_2.getSPI(h_2.getInstance().gUILFN(), "gdprStatus");

        if (GDPR_GRANT == gdprStatus) {
            FacebookSdk.setAdvertiserIDCollectionEnabled(true);
            h_2.getInstance().sAdnGRRt(true);
        } else if (GDPR_REFUSE == gdprStatus) {
            FacebookSdk.setAdvertiserIDCollectionEnabled(false);
            h_2.getInstance().sAdnGRRt(false);
        } else if (0 != gdprStatus) {
            FacebookSdk.setAdvertiserIDCollectionEnabled(true);
        }
    }

    public static void runGdprFlowStatic(a_2 manager) {
        updateAdvertiserIdCollection();
    }

    /**
     * Defers the AppLovin start to the handler; last decides whether it later sets gdprHandled.
     */
    public final void initAppLovinDelayed(boolean last) {
        HandlerUtil.runDelayed(() -> {
            initAppLovinAsync(last);
        }, 0L);
    }

    public static void setConsentForm(a_2 manager, ConsentForm consentForm) {
        manager.consentForm = consentForm;
    }

    /**
     * true makes the engine dialog code 1 and leaves consentDeclined unchanged. false sends 0 and
     * sets consentDeclined.
     */
    public static void notifyGdprResult(a_2 manager, Boolean show) {
        manager.setGdprStatus(show);
    }

    /**
     * Returns false until gdprHandled is set. Then, for country codes from c_2.getCny() in the
     * 28-entry list, it returns consentDeclined; any other code returns true. Example: "FR" before
     * setGdprStatus(false) gives false, so ad init keeps retrying every 2 s while getManT() is
     * non-zero; "US" gives true.
     */
    public final boolean isGdprActive() {
        if (gdprHandled) {
            List<String> europeCountries = Arrays.asList("BE",// Belgium
                    "BG",// Bulgaria
                    "CZ",// Czech Republic
                    "DK",// Denmark
                    "DE",// Germany
                    "EE",// Estonia
                    "IE",// Ireland
                    "GR",// Greece
                    "ES",// Spain
                    "FR",// France
                    "HR",// Croatia
                    "IT",// Italy
                    "CY",// Cyprus
                    "LV",// Latvia
                    "LT",// Lithuania
                    "LU",// Luxembourg
                    "HU",// Hungary
                    "MT",// Malta
                    "NL",// Netherlands
                    "AT",// Austria
                    "PL",// Poland
                    "PT",// Portugal
                    "RO",// Romania
                    "SI",// Slovenia
                    "SK",// Slovakia
                    "FI",// Finland
                    "SE",// Sweden
                    "GB");// United Kingdom
            if (europeCountries.contains(c_2.getCny())) {
                return consentDeclined;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * With no activity the process ends through System.exit(1), so the return after it never runs.
     * Otherwise it uses the same GDPR gate and 2 s retry as the banner and interstitial init.
     */
    public final void initAmazonAsync(String appKey, String bId, String iId, Boolean testMode) {
        try {
            if (null == MJSDK.currentActivity) {
                LogUtil.logError("please init SDK first(call MJSDK.initSDK)");
                System.exit(1);
                return;
            }
            if (isGdprActive()) {
                HandlerUtil.runDelayed(() -> {
                    initAmazonAdnetwork(appKey, bId, iId, testMode);
                }, 0L);
            } else {
                if (0 != getManT()) {
                    HandlerUtil.runDelayed(() -> {
                        retryAmazonInit(appKey, bId, iId, testMode);
                    }, 2000L);
                }
            }
        } catch (Exception ex) {
            LogUtil.logError(MessageBuilder.create("").append(ex.getMessage()).toString());
        }
    }

    /**
     * Four-id twin of initAmazonAsync, with the same exit on a missing activity, the same GDPR
     * gate and the same 2 s retry while getManT() is non-zero.
     */
    public final void initAmazonVideoAsync(String key, String bId, String iId, String vId, Boolean testMode) {
        try {
            if (null == MJSDK.currentActivity) {
                LogUtil.logError("please init SDK first(call MJSDK.initSDK)");
                System.exit(1);
                return;
            }
            if (isGdprActive()) {
                HandlerUtil.runDelayed(() -> {
                    initAmazonVideoAdnetwork(key, bId, iId, vId, testMode);
                }, 0L);
            } else {
                if (0 != getManT()) {
                    HandlerUtil.runDelayed(() -> {
                        retryAmazonVideoInit(key, bId, iId, vId, testMode);
                    }, 2000L);
                }
            }
        } catch (Exception ex) {
            LogUtil.logError(MessageBuilder.create("").append(ex.getMessage()).toString());
        }
    }

    /**
     * Public entry that lets the engine report its own dialog result. false permanently sets
     * consentDeclined through setGdprStatus.
     */
    public void swOGRDg(Boolean enabled) {
        setGdprStatus(enabled);
    }

    /**
     * Example: false gives dialog code 0 and consentDeclined true, which clears ad init in listed
     * countries. true gives code 1 and leaves the flag as it was.
     */
    public final void setGdprStatus(Boolean enabled) {
        LogUtil.logDebug("showGDPRDialog " + enabled);
        int gdprValue = enabled ? 1 : 0;
        if (!enabled) {
            consentDeclined = true;
        }
        scheduleGdprDialog(gdprValue);
    }
}
