/*
 * Singleton that builds and drives banners, grouped interstitials and rewarded videos. Each kind
 * lives in a list filled by a create method that skips null or empty ids and starts a load per ad.
 * Show calls pick the first ad in state 2 whose isReady holds, show it and remember its index;
 * failures reach the core listener from callback as onAdShowFailed. Ad events come back through
 * BannerEvents or FullscreenEvents, which forward them to that listener and reload a full-screen
 * ad after it closes. AdController shares the interstitial and rewarded lists and the activity and
 * callback accessors, and owns the native ad and start interstitial reached from here.
 */
package com.calvonia.adplugin;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.calvonia.adplugincore.AdListener2;

import ads.AppLovinRewardedAd;
import ads.core.AbstractAd;
import ads.core.AdControllerBase;
import ads.core.AdError2;
import app.ads.MaxInterstitial;
import banner.BannerAd;
import banner.MaxBanner;

/**
 * AdPlugIn's ad façade: banner, interstitial ("big ad"), rewarded ("incentivized") and normal video
 * run through the project's ad classes (app.ads.MaxInterstitial, ads.AppLovinRewardedAd,
 * banner.MaxBanner); their events reach AdPlugIn's coreCallback, the listener AdPlugIn hands to
 * com.calvonia.adplugincore.AdManager.
 */
public final class AdManager {

    private static final AdManager instance = new AdManager();

    /**
     * Filled by createInterstitials; list order decides which loaded ad is shown first.
     */
    final List<AbstractAd> interstitials = new ArrayList<>();
    /**
     * Package-visible so AdController can pass it to createRewardVideos; normal videos are shown
     * from this list too.
     */
    final List<AbstractAd> rewardVideos = new ArrayList<>();
    /** True while a normal video is on screen: a video ad of the rewarded list, shown without a reward. */
    private boolean normalVideoShow;
    /**
     * Every loaded banner is a candidate; showBanner attaches the first loaded one.
     */
    final List<BannerAd> banners = new ArrayList<>();
    /**
     * The banner attached to the content view, or null; at most one is attached at a time.
     */
    private BannerAd shownBanner;
    /**
     * Whether the caller wants a banner on screen. BannerEvents uses it to show a banner that
     * finishes loading after an early showBanner.
     */
    private boolean bannerVisible;
    /**
     * Zero or less (here -1) means full width, or the 50 dp default height, in showBanner.
     */
    private int bannerWidth = -1;
    private int bannerHeight = -1;
    /**
     * Only initBannerCustomNav sets this true (top); the other inits put the banner at the bottom.
     */
    private boolean bannerAtTop;
    /** Least time between two interstitial shows, in seconds (setShowInterstitialInterval). */
    private long interstitialInterval;
    private long bannerInterval;
    private long fetchNativeAdsInterval;
    /**
     * Millis of the last interstitial show. It starts at 0, so the first interval check passes.
     */
    private long lastInterstitialShow;
    /**
     * -1 until the first show; afterwards the list index of the ad last shown.
     */
    private int interstitialIndex = -1;
    private int rewardVideoIndex = -1;
    private int userLevel;
    /**
     * Counters for level-event kinds, indexed 0 to 3 by recordLevelEvent.
     */
    private final int[] levelEvents = new int[4];
    /**
     * Every JSON string passed to hasSetOnceProperties.
     */
    private final Set<String> onceProperties = new HashSet<>();
    private boolean gdprConsent = true;
    private boolean useUW;
    private int uwlr;
    private String loadingViewText;
    private String backFillAdmobInterstitial;

    public static AdManager getInstance() {
        return instance;
    }

    static Activity activity() {
        return AdPlugIn.activity;
    }

    /**
     * The core plugin's static listener. It may be null, so every caller here checks it before
     * use.
     */
    static AdListener2 callback() {
        return com.calvonia.adplugincore.AdManager.listener;
    }

    // ---------------------------------------------------------------- banner

    public void initBanner(String[] adUnitIds) {
        // -1 sizes mean full width and the default height.
        initBannerCustom(adUnitIds, -1, -1);
    }

    public void initBannerCustom(String[] adUnitIds, int width, int height) {
        bannerWidth = width;
        bannerHeight = height;
        bannerAtTop = false;
        createBanners(adUnitIds);
    }

    public void initBannerCustomNav(String[] adUnitIds, int width, int height) {
        bannerWidth = width;
        bannerHeight = height;
        bannerAtTop = true;
        createBanners(adUnitIds);
    }

    private void createBanners(String[] adUnitIds) {
        // The shown banner is detached before the list is cleared; otherwise its view would stay
        // on screen with no reference left to remove it.
        removeBanner();
        banners.clear();
        for (String id : adUnitIds) {
            // Blank ids are skipped, so an array holding only blanks leaves no banners.
            if (id == null || id.isEmpty()) continue;
            final MaxBanner banner = new MaxBanner(id, activity());
            banner.listener = new BannerEvents();
            banners.add(banner);
            // Loading starts here, but nothing is shown until showBanner is called.
            banner.load();
        }
    }

    public void loadBanner() {
        for (BannerAd banner : banners) {
            // State 1 is the loading state (see loadIdle), so banners that are loaded or mid-load
            // are skipped.
            if (!banner.isLoaded() && banner.state != 1) banner.load();
        }
    }

    public boolean isBannerReady() {
        for (BannerAd banner : banners) {
            if (banner.isLoaded()) return true;
        }
        return false;
    }

    public void showBanner() {
        // Set before the search, so a banner that loads later is shown by BannerEvents.onAdLoaded
        // when none is ready now.
        bannerVisible = true;
        BannerAd ready = null;
        for (BannerAd banner : banners) {
            if (banner.isLoaded()) {
                ready = banner;
                break;
            }
        }
        // When nothing is ready, the request stays recorded and no failure is reported.
        if (ready == null || ready.adView == null) return;
        // Switching to another loaded banner detaches the old view first; the same banner is never
        // added twice.
        if (shownBanner != ready) {
            detach(shownBanner);
            ViewGroup content = activity().findViewById(android.R.id.content);
            // Width -1 and height -1 at density 2 give a view of full width and 100 px, pinned
            // bottom-centre.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    bannerWidth > 0 ? bannerWidth : ViewGroup.LayoutParams.MATCH_PARENT,
                    bannerHeight > 0 ? bannerHeight : getBannerHeight(),
                    (bannerAtTop ? Gravity.TOP : Gravity.BOTTOM) | Gravity.CENTER_HORIZONTAL);
            content.addView(ready.adView, params);
            shownBanner = ready;
        }
        ready.adView.setVisibility(View.VISIBLE);
        // Reported on every call, even when the banner was already visible.
        ready.notifyShown();
    }

    public void hideBanner() {
        // Clearing the flag stops a later load from bringing the banner back; GONE keeps the view
        // attached for the next showBanner.
        bannerVisible = false;
        if (shownBanner != null && shownBanner.adView != null) {
            shownBanner.adView.setVisibility(View.GONE);
        }
    }

    void removeBanner() {
        // Unlike hideBanner, this detaches the view and forgets shownBanner, so the next
        // showBanner adds a view again.
        bannerVisible = false;
        detach(shownBanner);
        shownBanner = null;
    }

    private static void detach(BannerAd banner) {
        if (banner != null && banner.adView != null && banner.adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) banner.adView.getParent()).removeView(banner.adView);
        }
    }

    /** Banner height in px: 50 dp, or 90 dp on a pad. */
    public int getBannerHeight() {
        // 50 dp converted to px and rounded: density 2.625 gives 131.
        float density = activity().getResources().getDisplayMetrics().density;
        return Math.round(50 * density);
    }

    public int getBannerHeightHavePad() {
        float density = activity().getResources().getDisplayMetrics().density;
        // Pads are screens whose size class is LARGE or above; they get 90 dp, e.g. 180 px at
        // density 2.
        boolean pad = (activity().getResources().getConfiguration().screenLayout
                & android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK)
                >= android.content.res.Configuration.SCREENLAYOUT_SIZE_LARGE;
        return Math.round((pad ? 90 : 50) * density);
    }

    public void setShowBannerInterval(long showInterval) {
        bannerInterval = showInterval;
    }

    private final class BannerEvents implements ads.core.AdListener2 {
        @Override
        public void onAdLoaded(@NonNull AdControllerBase ad) {
            AdListener2 cb = callback();
            if (cb != null) cb.onAdEvent("banner_loaded");
            // Only when a show was requested and nothing is attached; a banner loading while
            // another is on screen does not replace it.
            if (bannerVisible && shownBanner == null) showBanner();
        }

        @Override
        public void onAdShown(@NonNull AdControllerBase ad) {
            AdListener2 cb = callback();
            if (cb != null) cb.onAdEvent("banner_shown");
        }

        @Override
        public void onAdClicked(@NonNull AdControllerBase ad) {
            AdListener2 cb = callback();
            if (cb != null) cb.onAdClicked();
        }

        @Override
        public void onShowFailed(@NonNull AdControllerBase ad, @NonNull AdError2 error) {
            AdListener2 cb = callback();
            if (cb != null) cb.onAdShowFailed("banner " + error.describe());
        }

        @Override
        public void onError(@NonNull String unitId, @NonNull AdError2 error) {
            AdListener2 cb = callback();
            if (cb != null) cb.onAdLoadFailed("banner " + unitId + " " + error.describe());
        }
    }

    // ---------------------------------------------------------------- interstitial

    public void initInterstitial(String[] adUnitIds) {
        // Both forward to AdController, which rebuilds the list through createInterstitials.
        AdController.getInstance().initInterstitialGroup(adUnitIds);
    }

    public void initInterstitialGroup(String[] adUnitIds) {
        AdController.getInstance().initInterstitialGroup(adUnitIds);
    }

    void createInterstitials(String[] adUnitIds) {
        interstitials.clear();
        for (String id : adUnitIds) {
            if (id == null || id.isEmpty()) continue;
            MaxInterstitial ad = new MaxInterstitial(id, activity());
            // false means an interstitial never takes the reward check in onAdClosed.
            ad.listener = new FullscreenEvents(false);
            interstitials.add(ad);
            ad.checkLoadAd();
        }
    }

    public void loadBigAd() {
        loadIdle(interstitials);
    }

    /** Starts a load on each ad that is not loading, loaded or showing. */
    private void loadIdle(List<AbstractAd> ads) {
        for (AbstractAd ad : ads) {
            if (ad.state != 1 && ad.state != 2 && ad.state != 4) ad.checkLoadAd();
        }
    }

    /**
     * Scans from index 0 and answers the first ad in state 2 whose isReady holds, or -1; list
     * order acts as priority.
     */
    int readyIndex(List<AbstractAd> ads) {
        for (int i = 0; i < ads.size(); i++) {
            AbstractAd ad = ads.get(i);
            if (ad.state == 2 && ad.isReady()) return i;
        }
        return -1;
    }

    /** Whether an interstitial is loaded and the interval (seconds) since the last show has passed. */
    boolean isInterstitialReady(long intervalSeconds) {
        if (readyIndex(interstitials) < 0) return false;
        // Seconds become millis. With an interval of 30 and the last show 20 000 ms ago, 20 000 >=
        // 30 000 is false, so a loaded ad alone is not enough.
        return System.currentTimeMillis() - lastInterstitialShow >= intervalSeconds * 1000L;
    }

    /** Shows the first loaded interstitial when the interval holds; answers its index, or -1. */
    int showInterstitial(String placement, long intervalSeconds) {
        if (!isInterstitialReady(intervalSeconds)) {
            AdListener2 cb = callback();
            if (cb != null) cb.onAdShowFailed("interstitial not ready");
            return -1;
        }
        int index = readyIndex(interstitials);
        // Index and time are recorded before show, so a show that then fails still starts the
        // interval.
        interstitialIndex = index;
        lastInterstitialShow = System.currentTimeMillis();
        interstitials.get(index).show(placement);
        return index;
    }

    public boolean isBigAdAvailable(int adtype) {
        return isInterstitialReady(interstitialInterval);
    }

    public void showBigAd() {
        showInterstitial("", interstitialInterval);
    }

    public void showBigAd(int adtype) {
        showInterstitial("", interstitialInterval);
    }

    public void showBigAdWithPlacement(String placement) {
        showInterstitial(placement, interstitialInterval);
    }

    public void showBigAdWithPlacementInterval(String placement, int interval) {
        showInterstitial(placement, interval);
    }

    /**
     * Answers the shown index as text, or "-1" when nothing was shown.
     */
    public String showBigAdWithAny() {
        return String.valueOf(showInterstitial("", interstitialInterval));
    }

    public String showBigAdWithAnyInterval(int interval) {
        return String.valueOf(showInterstitial("", interval));
    }

    public String showBigAdGroup() {
        return String.valueOf(showInterstitial("", interstitialInterval));
    }

    public String showBigAdGroupInterval(int interval) {
        return String.valueOf(showInterstitial("", interval));
    }

    /** A full-screen ad closes itself; nothing is held open here. */
    public void hideBigAd() {
    }

    public int getInterstitialIndex() {
        return interstitialIndex;
    }

    public void setShowInterstitialInterval(long showInterval) {
        interstitialInterval = showInterval;
    }

    long getShowInterstitialInterval() {
        return interstitialInterval;
    }

    public void setBackFillAdmobInterstitial(String isBackFill) {
        backFillAdmobInterstitial = isBackFill;
    }

    public void showStartInterstitialAdmob() {
        AdController.getInstance().showStartInterstitial();
    }

    // ---------------------------------------------------------------- rewarded and normal video

    void createRewardVideos(List<AbstractAd> into, String[] adUnitIds, boolean rewarded) {
        // into is cleared first, so each call replaces the group. The rewarded flag goes into each
        // ad's FullscreenEvents and decides the reward check on close.
        into.clear();
        for (String id : adUnitIds) {
            if (id == null || id.isEmpty()) continue;
            AppLovinRewardedAd ad = new AppLovinRewardedAd(id, activity());
            ad.listener = new FullscreenEvents(rewarded);
            into.add(ad);
            ad.checkLoadAd();
        }
    }

    public void loadIncentivizedVideo() {
        loadIdle(rewardVideos);
    }

    /** A normal video is a video ad of the rewarded list shown without a reward. */
    public void loadNormalVideo() {
        loadIncentivizedVideo();
    }

    public boolean isIncentivizedVideoReady() {
        return readyIndex(rewardVideos) >= 0;
    }

    public boolean isIncentivizedVideoGroupReady() {
        return isIncentivizedVideoReady();
    }

    public boolean isAnyIncentivizedVideoReady() {
        return isIncentivizedVideoReady();
    }

    public boolean isIncentivizedVideoWithAnyReady() {
        return isIncentivizedVideoReady();
    }

    public boolean isIncentivizedVideoReadyForPlacement(String placement) {
        return isIncentivizedVideoReady();
    }

    public boolean isIncentivizedVideoWithPlacementReady(String placement) {
        return isIncentivizedVideoReady();
    }

    public boolean isNormalVideoReady() {
        return isIncentivizedVideoReady();
    }

    private void showVideo(List<AbstractAd> ads, String placement) {
        int index = readyIndex(ads);
        if (index < 0) {
            AdListener2 cb = callback();
            if (cb != null) cb.onAdShowFailed("video not ready");
            return;
        }
        // Also set for normal videos, since they share this list.
        rewardVideoIndex = index;
        ads.get(index).show(placement);
    }

    public void showIncentivizedVideo() {
        showVideo(rewardVideos, "");
    }

    public void showIncentivizedVideoGroup() {
        showVideo(rewardVideos, "");
    }

    public void showIncentivizedVideoWithAny() {
        showVideo(rewardVideos, "");
    }

    public void showIncentivizedVideoWithPlacement(String placement) {
        showVideo(rewardVideos, placement);
    }

    public void showNormalVideo() {
        // Set true only when a video is ready to show, so a call with nothing ready leaves no flag
        // that would suppress a later reward.
        normalVideoShow = readyIndex(rewardVideos) >= 0;
        showVideo(rewardVideos, "");
    }

    public int getRewardVideoIndex() {
        return rewardVideoIndex;
    }

    /**
     * Sends one full-screen ad's events to coreCallback. A rewarded video that closes without its
     * reward reports a show that did not finish.
     */
    private final class FullscreenEvents implements ads.core.AdListener2 {
        /**
         * Fixed at creation: whether closing should check for a reward.
         */
        private final boolean rewardedVideo;
        /**
         * Set by onAdReady during a show; cleared at each show start and each close.
         */
        private boolean rewarded;
        /**
         * Marks that the start of the current show has already been reported.
         */
        private boolean started;

        FullscreenEvents(boolean rewardedVideo) {
            this.rewardedVideo = rewardedVideo;
        }

        @Override
        public void onAdLoaded(@NonNull AdControllerBase ad) {
            AdListener2 cb = callback();
            if (cb == null) return;
            if (ad instanceof MaxInterstitial) cb.onInterstitialLoaded();
            else cb.onAdLoaded();
        }

        /** A MAX rewarded video reports its start as opened, not shown. */
        @Override
        public void onAdOpened(@NonNull AdControllerBase ad) {
            // When shown has already arrived for this show, opened adds nothing; otherwise it
            // stands in for shown.
            if (!started) onAdShown(ad);
        }

        @Override
        public void onAdShown(@NonNull AdControllerBase ad) {
            // Clears any reward left from a previous show before this one starts.
            rewarded = false;
            started = true;
            AdListener2 cb = callback();
            if (cb == null) return;
            if (ad instanceof MaxInterstitial) cb.onInterstitialShown();
            else {
                cb.onAdShown();
                cb.onAdVideoStart();
            }
        }

        @Override
        public void onAdClicked(@NonNull AdControllerBase ad) {
            AdListener2 cb = callback();
            if (cb != null) cb.onAdClicked();
        }

        @Override
        public void onAdReady(@NonNull AdControllerBase ad) {
            // Marks the reward as earned for the current show; onAdClosed reads it.
            rewarded = true;
        }

        @Override
        public void onAdClosed(@NonNull AdControllerBase ad) {
            AdListener2 cb = callback();
            if (cb != null) {
                if (ad instanceof MaxInterstitial) {
                    cb.onInterstitialClosed();
                } else {
                    cb.onAdVideoEnd();
                    // Normal videos share the rewarded list and listeners, so normalVideoShow
                    // skips both the reward and the failure for them. A rewarded video closed
                    // before onAdReady reports onAdShowFailed("video not finished").
                    if (rewardedVideo && !normalVideoShow) {
                        if (rewarded) cb.onRewarded(ad.getAdUnitId());
                        else cb.onAdShowFailed("video not finished");
                    }
                    cb.onAdClosed();
                }
            }
            // Reset before the reload, so the next show of this ad starts clean; the reload keeps
            // the list stocked.
            rewarded = false;
            started = false;
            normalVideoShow = false;
            ((AbstractAd) ad).checkLoadAd();
        }

        @Override
        public void onShowFailed(@NonNull AdControllerBase ad, @NonNull AdError2 error) {
            // A failed video show ends normal-video mode, so a later rewarded show is judged
            // normally.
            if (!(ad instanceof MaxInterstitial)) normalVideoShow = false;
            AdListener2 cb = callback();
            if (cb != null) cb.onAdShowFailed(error.describe());
        }

        @Override
        public void onError(@NonNull String unitId, @NonNull AdError2 error) {
            AdListener2 cb = callback();
            if (cb != null) cb.onAdLoadFailed(unitId + " " + error.describe());
        }
    }

    // ---------------------------------------------------------------- native ads and Amazon

    public void showNativeAds() {
        AdController.getInstance().showNativeAds();
    }

    public void hideNativeAds() {
        AdController.getInstance().hideNativeAds();
    }

    public void hideAndRefreshNativeAds() {
        AdController.getInstance().hideNativeAds();
        AdController.getInstance().refreshNativeAds();
    }

    public void hideAndRefreshNativeAdsInterval(int interval) {
        // interval is in seconds. With 60 and the last native load 90 s ago, this reloads; at 30 s
        // ago it only hides.
        if (System.currentTimeMillis() - AdController.getInstance().nativeLoadTime >= interval * 1000L) {
            hideAndRefreshNativeAds();
        } else {
            hideNativeAds();
        }
    }

    public void setFetchNativeAdsInterval(long interval) {
        fetchNativeAdsInterval = interval;
    }

    public void initAmazon(String appId, String slotId) {
        AdController.getInstance().initAmazon(appId, slotId, false);
    }

    public void initAmazonWithTestMode(String appId, String slotId) {
        AdController.getInstance().initAmazon(appId, slotId, true);
    }

    // ---------------------------------------------------------------- game progress and settings

    public void startApp() {
        // Loads whatever is idle in all three lists; lists filled later by init calls start their
        // own loads.
        loadBanner();
        loadBigAd();
        loadIncentivizedVideo();
    }

    public void startLevel(int level) {
        userLevel = level;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void notifyLevelFinished(int level) {
        userLevel = level;
    }

    public void notifyGameLoaded() {
        loadBigAd();
    }

    /** Counts level events by kind (2 start, 3 complete). */
    public void recordLevelEvent(int kind) {
        // Kinds outside 0 to 3 are ignored instead of throwing.
        if (kind >= 0 && kind < levelEvents.length) levelEvents[kind]++;
    }

    /** True the first time a set-once property set is seen, false after. */
    public boolean hasSetOnceProperties(String json) {
        // Set.add answers true for a new string, so this is false the first time a given JSON is
        // passed and true on every repeat.
        return !onceProperties.add(json);
    }

    public void setGDPRConsent(boolean consent) {
        gdprConsent = consent;
    }

    public void setLoadingViewText(String text) {
        loadingViewText = text;
    }

    public void setIsUseUW(boolean isUW) {
        useUW = isUW;
    }

    public void setUWLR(int value) {
        uwlr = value;
    }

    public void startTestActivity() {
    }

    // The gates below are answered true: the callers already check the feature flags
    // (getIsUseFiA, getIsUseTG, getIsUseF, getIsUseT) before each event.

    public boolean canLogFirebaseEvents() {
        return true;
    }

    public boolean canLogTGAEvents() {
        return true;
    }

    public boolean isTrackingEnabled() {
        return true;
    }

    public boolean isThinkingAnalyticsEventEnabled() {
        return true;
    }

    public boolean isGooglePlayServicesAvailable2() {
        return true;
    }

    public boolean isFirebaseReady() {
        return true;
    }

    public boolean isTgaReady() {
        return true;
    }

    public boolean isFacebookReady() {
        return true;
    }

    public boolean shouldReportFirstLaunch() {
        return true;
    }

    public boolean shouldSendTenjinLevelEvent() {
        return true;
    }

    public boolean hasPendingRequest() {
        return true;
    }
}
