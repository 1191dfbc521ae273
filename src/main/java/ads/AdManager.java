/*
 * Singleton that builds and drives banner, interstitial and rewarded ad units from JSON config
 * strings. Each init method parses the config, splits "id" on commas, emits a "K1" record of the
 * ids joined with '#', builds one ad per non-empty id by the "mdt" type, wraps the list in a
 * loader chosen by "ldt" and starts it. The short tuning fields use -1 for "not set" and are read
 * only when ads and loaders are created, so they must be set before the matching init call. Slot
 * preloading re-posts itself every 2000 ms until its ad list is filled, and banner show or hide
 * retries every 1000 ms until a banner loader exists.
 */
package ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calratec.sdk.base.MJSDK;
import com.calratec.sdk.ma2.MA2BannerViewKeepOne;
import com.calratec.sdk.utils.LogUtil;

import ads.core.AbstractAd;
import ads.core.AdListener2;

import app.ads.FallbackInterstitial;
import app.ads.MaxInterstitial;
import app.ads.StandardInterstitial;

import banner.BannerAd;
import banner.KeepOneBanner;
import banner.MaxBanner;
import banner.StandardBanner;

import bannerloader.BannerLoader;
import bannerloader.SimpleBannerLoader;
import bannerloader.TimedBannerLoader;

import parser.JsonParser;

import json.JsonBuilder;

import loader.Loaders;

import loading.LoaderBase;

import preload.AdPreloader;
import preload.BannerPreloader;

import refresh.RefreshLoader;

import android.text.TextUtils;

import util.HandlerUtil;
import util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdManager {

    /**
     * Created eagerly at class load; getInstance returns this same object.
     */
    public static final AdManager instance = new AdManager();
    /**
     * Holds BannerAd objects; initBanner hands this same list instance to the banner loader, and
     * loadBannerSlots hands it to BannerPreloader.
     */
    public ArrayList bannerViews = new ArrayList();
    /**
     * Interstitial units built by initInterstitial; the list instance is passed to its Loaders and
     * to the interstitial AdPreloader.
     */
    public ArrayList<AbstractAd> primaryAds = new ArrayList<>();
    /**
     * Rewarded units from initRewardVideo, which may be instances reused from the AdBase cache.
     */
    public ArrayList<AbstractAd> secondaryAds = new ArrayList<>();
    /**
     * Filled outside this class; each load*Slots method does nothing while its slot list is empty.
     */
    public ArrayList bannerSlots = new ArrayList();
    public ArrayList interstitialSlots = new ArrayList();
    public ArrayList videoSlots = new ArrayList();
    @Nullable
    public Loaders interstitialLoader;
    @Nullable
    public Loaders rewardLoader;
    @Nullable
    public BannerLoader bannerLoader;
    @Nullable
    public RefreshLoader refreshLoader;
    @Nullable
    public BannerPreloader loaderBase;
    /**
     * showBanners acts only while this is true and hideBanners only while it is false.
     */
    public boolean bannerVisible = false;
    /**
     * Applied only to a TimedBannerLoader, as its delay.
     */
    public short bannerDelay = -1;
    /**
     * Used as the TimedBannerLoader interval and also as the BannerPreloader interval.
     */
    public short bannerInterval = -1;
    /**
     * Set by applyBannerPosition; initBanner copies it into each new KeepOneBanner's view loader.
     */
    public short bannerPosition = -1;
    /**
     * In seconds: initInterstitial multiplies it by 1000, so 30 becomes 30000 in Loaders.interval.
     */
    public short interstitialInterval = -1;

    public static AdManager getInstance() {
        return instance;
    }

    /**
     * Stores heightRatio narrowed to 16 bits, then pushes it into the view loader of every
     * KeepOneBanner already built. Banners created later get the same value from initBanner
     * instead.
     */
    private void applyBannerPosition(int heightRatio, int widthRatio) {
        short position = (short) heightRatio;
        this.bannerPosition = position;
        Iterator it = this.bannerViews.iterator();
        while (it.hasNext()) {
            BannerAd banner = (BannerAd) it.next();
            if (banner instanceof KeepOneBanner) {
                KeepOneBanner keepOneBanner = (KeepOneBanner) banner;
                MA2BannerViewKeepOne mA2BannerViewKeepOne = (MA2BannerViewKeepOne) keepOneBanner.adView;
                if (mA2BannerViewKeepOne != null) {
                    mA2BannerViewKeepOne.bannerLoader.position = position;
                }
            }
        }
    }

    /**
     * Returns the AdBase cached under adId, or creates one for type 2, 3 or 5 and caches it, all
     * under AdBase.lock; any other type gives null. The cache is keyed only by adId, so a later
     * call with the same id but another type returns the instance created first.
     */
    @Nullable
    public static AdBase getAdForType(int type, @NonNull Activity activity, String adId) {
        if (type == 2) {
            synchronized (AdBase.lock) {
                AdBase ad = (AdBase) AdBase.cache.get(adId);
                if (ad == null) {
                    ad = new StandardRewardedAd(adId, activity);
                    AdBase.cache.put(adId, ad);
                }
                return ad;
            }
        } else if (type == 3) {
            synchronized (AdBase.lock) {
                AdBase ad = (AdBase) AdBase.cache.get(adId);
                if (ad == null) {
                    ad = new AppLovinRewardedAd(adId, activity);
                    AdBase.cache.put(adId, ad);
                }
                return ad;
            }
        } else if (type != 5) {
            return null;
        } else {
            synchronized (AdBase.lock) {
                AdBase ad = (AdBase) AdBase.cache.get(adId);
                if (ad == null) {
                    ad = new GenericRewardedAd(adId, activity);
                    AdBase.cache.put(adId, ad);
                }
                return ad;
            }
        }
    }

    /**
     * True as soon as any banner held by the current loader reports loaded; false when no banner
     * loader exists yet.
     */
    public final boolean isAnyBannerReady() {
        BannerLoader loader = this.bannerLoader;
        if (loader != null) {
            Iterator it = loader.banners.iterator();
            while (it.hasNext()) {
                if (((BannerAd) it.next()).isLoaded()) {
                    return true;
                }
            }
        }
        return false;
    }

    private void reportBannerEvent(String placement) {
        boolean isAnyBannerReady = isAnyBannerReady();
        // Category 1 marks banners; the interstitial methods pass 2 and the rewarded methods pass
        // 3.
        com.facebook.analytics.bridge.a_2.aHlPtRh(1, placement, isAnyBannerReady);
    }

    private void reportInterstitialEvent(String placement) {
        Loaders loaders = this.interstitialLoader;
        // Interstitial readiness is queried with 0. Rewarded readiness uses the loader's
        // interval, which initRewardVideo sets to 0.
        com.facebook.analytics.bridge.a_2.aHlPtRh(2, placement, loaders != null ? loaders.isReady(0) : false);
    }

    private void reportRewardEvent(String placement) {
        Loaders loaders = this.rewardLoader;
        com.facebook.analytics.bridge.a_2.aHlPtRh(3, placement, loaders != null ? loaders.isReady(loaders.interval) : false);
    }

    /**
     * The trigger methods use aHlPtTr, while the reach methods use aHlPtRh with the same
     * arguments.
     */
    private void trackInterstitialEvent(String placement) {
        Loaders loaders = this.interstitialLoader;
        com.facebook.analytics.bridge.a_2.aHlPtTr(2, placement, loaders != null ? loaders.isReady(0) : false);
    }

    private void trackRewardEvent(String placement) {
        Loaders loaders = this.rewardLoader;
        com.facebook.analytics.bridge.a_2.aHlPtTr(3, placement, loaders != null ? loaders.isReady(loaders.interval) : false);
    }

    /**
     * Runs only when ad health is enabled. The report is scheduled with zero delay, so readiness
     * is read on the handler's turn rather than at the moment of the call.
     */
    public final void reportBannerPlacementReach(final String placement) {
        if (MJSDK.getIsUseAdHealth()) {
            HandlerUtil.instance.schedule(new Runnable() {
                public void run() {
                    reportBannerEvent(placement);
                }
            }, 0);
        }
    }

    public final void reportRewardPlacementReach(final String placement) {
        if (MJSDK.getIsUseAdHealth()) {
            HandlerUtil.instance.schedule(new Runnable() {
                public void run() {
                    reportRewardEvent(placement);
                }
            }, 0);
        }
    }

    public final void reportInterstitialPlacementTrigger(final String placement) {
        if (MJSDK.getIsUseAdHealth()) {
            HandlerUtil.instance.schedule(new Runnable() {
                public void run() {
                    trackInterstitialEvent(placement);
                }
            }, 0);
        }
    }

    public final void reportInterstitialPlacementReach(final String placement) {
        if (MJSDK.getIsUseAdHealth()) {
            HandlerUtil.instance.schedule(new Runnable() {
                public void run() {
                    reportInterstitialEvent(placement);
                }
            }, 0);
        }
    }

    public final void reportRewardPlacementTrigger(final String placement) {
        if (MJSDK.getIsUseAdHealth()) {
            HandlerUtil.instance.schedule(new Runnable() {
                public void run() {
                    trackRewardEvent(placement);
                }
            }, 0);
        }
    }

    @NonNull
    public final ArrayList initBanner(@NonNull String config, boolean preload, @NonNull Activity activity, @Nullable AdListener2 listener) {
        BannerLoader newLoader = null;
        Object obj = null;

        try {
            if (!bannerViews.isEmpty()) {
                for (BannerAd banner : (ArrayList<BannerAd>) bannerViews) {
                    ViewGroup viewGroup = (ViewGroup) banner.adView.getParent();
                    if (viewGroup != null) {
                        viewGroup.removeView(banner.adView);
                    }
                }
                bannerViews.clear();
            }

            if (StringUtil.isEmpty(config)) {
                LogUtil.logError("initbanner faild, null or empty param");
                return new ArrayList<>();
            }

            JsonBuilder rs = JsonParser.parse(config);
            LogUtil.logInfo(new StringBuilder().append("init banner ").append(rs.getString("id")).toString());
            String id = rs.getString("id");
            // An id such as "a,,b" yields an empty middle entry, which is logged and skipped
            // below.
            String[] ids = id.split(",");

            try {
                JSONObject jsonObject = new JSONObject();
                // For ids "a" and "b" the K1 value is "a#b".
                jsonObject.put("K1", TextUtils.join("#", Arrays.asList(ids)));
                MJSDK.YAME("B1", jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            for (String adId : ids) {
                obj = null;
                if (!StringUtil.isEmpty(adId)) {
                    // "mdt" is read again for every id but is the same config value for all of
                    // them; a value other than 2, 3 or 5 logs a construct failure.
                    int mdt = rs.getInt("mdt");
                    if (mdt == 2) {
                        obj = new StandardBanner(adId, activity);
                    } else if (mdt == 3) {
                        obj = new MaxBanner(adId, activity);
                    } else if (mdt == 5) {
                        obj = new KeepOneBanner(adId, activity);
                    }
                    if (obj != null) {
                        bannerViews.add(obj);
                        // Applies a position set earlier by applyBannerPosition to the newly built
                        // KeepOneBanner.
                        if (-1 != bannerPosition && (obj instanceof KeepOneBanner)) {
                            MA2BannerViewKeepOne mA2BannerViewKeepOne = (MA2BannerViewKeepOne) ((KeepOneBanner) obj).adView;
                            if (mA2BannerViewKeepOne != null) {
                                mA2BannerViewKeepOne.bannerLoader.position = bannerPosition;
                            }
                        }
                    } else {
                        LogUtil.logWarn(new StringBuilder().append("banner construct faild ").append(adId).toString());
                    }
                } else {
                    LogUtil.logWarn(new StringBuilder().append("initbanner have empty id:").append(rs.getString("id")).toString());
                }
            }
            obj = null;
            // 0 selects SimpleBannerLoader and 1 selects TimedBannerLoader; any other value leaves
            // both null.
            int ldt = rs.getInt("ldt");
            if (ldt != 0) {
                if (ldt == 1) {
                    newLoader = new TimedBannerLoader(bannerViews, preload);
                    obj = newLoader;
                }
            } else {
                newLoader = new SimpleBannerLoader(bannerViews, preload);
                obj = newLoader;
            }
            // Assigned even when null, so an unknown "ldt" replaces any previous loader with none.
            bannerLoader = newLoader;
            if (obj != null) {
                if (obj instanceof TimedBannerLoader) {
                    TimedBannerLoader timedLoader = (TimedBannerLoader) obj;
                    // Each override is applied only when set, so an unset field leaves the
                    // loader's own default in place.
                    if (-1 != bannerDelay) {
                        timedLoader.delay = bannerDelay;
                    }
                    if (-1 != bannerInterval) {
                        timedLoader.interval = bannerInterval;
                    }
                }
                newLoader.start(listener);
                return bannerViews;
            } else {
                LogUtil.logError("banner loader null");
                return new ArrayList<>();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            LogUtil.logError(new StringBuilder().append("initbanner exception ").append(e2.getMessage()).toString());
            return new ArrayList<>();
        }
    }

    /**
     * If no loader exists yet, it retries every 1000 ms for as long as bannerVisible stays false.
     */
    public final void hideBanners() {
        if (!bannerVisible) {
            if (bannerLoader != null) {
                LogUtil.logDebug("hide banner");
                bannerLoader.hide();
                return;
            }
            HandlerUtil.instance.schedule(new Runnable() {
                public final void run() {
                    hideBanners();
                }
            }, 1000);
        }
    }

    /**
     * Mirrors initBanner for interstitials, but returns nothing and builds a loader only when
     * "ldt" is 0. The previous primaryAds entries are cleared first.
     */
    public final void initInterstitial(@NonNull String config, @NonNull Activity activity, @Nullable AdListener2 listener) {
        Object obj = null;
        try {
            if (!primaryAds.isEmpty()) {
                primaryAds.clear();
            }

            if (StringUtil.isEmpty(config)) {
                LogUtil.logError("initInterstitial faild, null or empty param");
                return;
            }

            JsonBuilder jsonBuilder = JsonParser.parse(config);
            LogUtil.logInfo(new StringBuilder().append("init inter ").append(jsonBuilder.getString("id")).toString());
            String[] ids = jsonBuilder.getString("id").split(",");

            try {
                String join = TextUtils.join("#", ids);
                JsonBuilder jsonBuilder2 = new JsonBuilder();
                jsonBuilder2.values.put("K1", join);
                MJSDK.YAME("I1", jsonBuilder2.toJsonString());
            } catch (Exception e) {
                e.printStackTrace();
            }

            for (String adId : ids) {
                obj = null;
                if (!StringUtil.isEmpty(adId)) {
                    int i = jsonBuilder.getInt("mdt");
                    if (i == 2) {
                        obj = new StandardInterstitial(adId, activity);
                    } else if (i == 3) {
                        obj = new MaxInterstitial(adId, activity);
                    } else if (i == 5) {
                        obj = new FallbackInterstitial(adId, activity);
                    }
                    if (obj != null) {
                        primaryAds.add((AbstractAd) obj);
                    } else {
                        LogUtil.logWarn(new StringBuilder().append("interstitial construct faild ").append(adId).toString());
                    }
                } else {
                    LogUtil.logWarn(new StringBuilder().append("initInterstitial have empty id:").append(jsonBuilder.getString("id")).toString());
                }
            }
            Loaders loaders;
            if (jsonBuilder.getInt("ldt") == 0) {
                loaders = new Loaders(primaryAds);
            } else {
                loaders = null;
            }
            interstitialLoader = loaders;
            if (loaders != null) {
                if (-1 != interstitialInterval) {
                    // An interval of 5 seconds becomes 5000 here.
                    loaders.interval = interstitialInterval * 1000;
                }
                loaders.startInterstitials(listener);
                return;
            }
            LogUtil.logError("interstitial loader null");
        } catch (Exception e2) {
            e2.printStackTrace();
            LogUtil.logError(new StringBuilder().append("initInterstitial exception ").append(e2.getMessage()).toString());
        }
    }

    /**
     * Ads come from getAdForType, so re-initialising with the same ids reuses the cached instances
     * instead of creating new ones.
     */
    public final void initRewardVideo(@NonNull String config, @NonNull Activity activity, @Nullable AdListener2 listener) {
        Loaders loaders = null;

        try {
            if (!secondaryAds.isEmpty()) {
                secondaryAds.clear();
            }
            if (StringUtil.isEmpty(config)) {
                LogUtil.logError("initRewardVideo faild, null or empty param");
                return;
            }
            JsonBuilder rs = JsonParser.parse(config);
            LogUtil.logInfo(new StringBuilder().append("init rv ").append(rs.getString("id")).toString());
            String id = rs.getString("id");

            String[] ids = id.split(",");
            try {
                String idx = TextUtils.join("#", ids);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("K1", idx);
                MJSDK.YAME("V1", jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            for (String adId : ids) {
                if (!StringUtil.isEmpty(adId)) {
                    AdBase ad = getAdForType(rs.getInt("mdt"), activity, adId);
                    if (ad != null) {
                        secondaryAds.add(ad);
                    } else {
                        LogUtil.logWarn(new StringBuilder().append("rewardvideo construct faild ").append(adId).toString());
                    }
                } else {
                    LogUtil.logWarn(new StringBuilder().append("initRewardVideo have empty id:").append(rs.getString("id")).toString());
                }
            }
            int ldt = rs.getInt("ldt");
            if (ldt == 0) {
                loaders = new Loaders(secondaryAds);
            }
            rewardLoader = loaders;
            if (loaders != null) {
                // interval is always 0 for rewarded ads, regardless of interstitialInterval.
                loaders.interval = 0;
                loaders.startRewarded(listener);
                return;
            }
            LogUtil.logError("rewardvideo loader null");
        } catch (Exception e2) {
            e2.printStackTrace();
            LogUtil.logError(new StringBuilder().append("initRewardVideo exception ").append(e2.getMessage()).toString());
        }
    }

    /**
     * Waits, re-posting every 2000 ms, until initBanner has filled bannerViews. It then links the
     * banner loader's preloadState to the preloader's state and keeps the preloader in loaderBase.
     */
    public final void loadBannerSlots() {
        if (!bannerSlots.isEmpty()) {
            if (bannerViews.isEmpty()) {
                HandlerUtil.instance.post(new Runnable() {
                    public final void run() {
                        loadBannerSlots();
                    }
                }, 2000);
                return;
            }
            BannerPreloader preloader = new BannerPreloader(bannerViews, bannerSlots);
            loaderBase = preloader;
            LoaderBase baseLoader = this.bannerLoader;
            if (baseLoader != null) {
                baseLoader.preloadState = preloader.state;
            }
            if (-1 != bannerInterval) {
                preloader.interval = bannerInterval;
            }
            preloader.start();
        }
    }

    /**
     * Same waiting scheme as loadBannerSlots but over primaryAds; no interval override is applied
     * and the preloader is not kept in a field.
     */
    public final void loadInterstitialSlots() {
        if (!interstitialSlots.isEmpty()) {
            if (primaryAds.isEmpty()) {
                HandlerUtil.instance.post(new Runnable() {
                    public final void run() {
                        loadInterstitialSlots();
                    }
                }, 2000);
                return;
            }
            AdPreloader preloader = new AdPreloader(primaryAds, interstitialSlots);
            LoaderBase baseLoader = this.interstitialLoader;
            if (baseLoader != null) {
                baseLoader.preloadState = preloader.state;
            }
            preloader.start();
        }
    }

    /**
     * Rewarded counterpart of loadInterstitialSlots, waiting on secondaryAds.
     */
    public final void loadVideoSlots() {
        if (!videoSlots.isEmpty()) {
            if (secondaryAds.isEmpty()) {
                HandlerUtil.instance.post(new Runnable() {
                    public final void run() {
                        loadVideoSlots();
                    }
                }, 2000);
                return;
            }
            AdPreloader preloader = new AdPreloader(secondaryAds, videoSlots);
            LoaderBase baseLoader = this.rewardLoader;
            if (baseLoader != null) {
                baseLoader.preloadState = preloader.state;
            }
            preloader.start();
        }
    }

    /**
     * Positioning is posted, so the fields and views change only on the handler's turn.
     */
    public final void postBannerPosition(final int heightRatio, final int widthRatio) {
        HandlerUtil.instance.post(new Runnable() {
            public final void run() {
                applyBannerPosition(heightRatio, widthRatio);
            }
        }, 0);
    }

    /**
     * Mirror of hideBanners: it acts only while bannerVisible is true and retries every 1000 ms
     * until a loader exists.
     */
    public final void showBanners() {
        if (bannerVisible) {
            if (bannerLoader != null) {
                LogUtil.logDebug("show banner");
                bannerLoader.show();
                return;
            }
            HandlerUtil.instance.schedule(new Runnable() {
                public final void run() {
                    showBanners();
                }
            }, 1000);
        }
    }
}
