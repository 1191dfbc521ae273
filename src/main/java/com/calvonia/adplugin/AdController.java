/*
 * Singleton that holds the native ad view and the start interstitial, and passes interstitial and
 * rewarded set-up on to AdManager's shared lists. Every init variant of one kind rebuilds the same
 * AdManager list, so the last call wins. initNativeAds creates and loads the native ad at once.
 * showNativeAds later adds it, centred, to the activity's content view; hide only sets it GONE,
 * while refresh detaches and reloads it. Native and start-interstitial events go to the core
 * listener that AdManager.callback returns and are dropped while it is null. Each ad built here
 * takes the activity that AdManager.activity returns at that moment.
 */
package com.calvonia.adplugin;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DTBAdNetwork;
import com.amazon.device.ads.DTBAdNetworkInfo;
import com.calvonia.adplugincore.AdListener2;

import java.util.Arrays;

import ads.core.AdControllerBase;
import ads.core.AdError2;
import app.ads.MaxInterstitial;
import banner.MaxBanner;

/**
 * AdPlugIn's ad set-up: the interstitial and rewarded groups (built by AdManager on the project's ad
 * classes), the ready checks that answer from their load state and the show interval, native ads
 * (a MAX view of the asked size), the start interstitial and the Amazon registration.
 */
public final class AdController {

    /**
     * Created eagerly, so getInstance never answers null.
     */
    private static final AdController instance = new AdController();

    /**
     * The one native ad; null until the first initNativeAds, then replaced by each later call.
     */
    private MaxBanner nativeAd;
    /**
     * Width and height in px, used when the view is added; zero or less falls back to
     * WRAP_CONTENT.
     */
    private int nativeWidth;
    private int nativeHeight;
    /**
     * Wall-clock millis at which the last native load started; package-visible so
     * AdManager.hideAndRefreshNativeAdsInterval can measure the time since then.
     */
    long nativeLoadTime;
    /**
     * Kept apart from AdManager's interstitial list, so it never counts toward isBigAdAvailable or
     * showBigAd.
     */
    private MaxInterstitial startInterstitial;

    public static AdController getInstance() {
        return instance;
    }

    private static AdManager ads() {
        return AdManager.getInstance();
    }

    // ---------------------------------------------------------------- interstitial

    public void initInterstitialGroup(String[] adUnitIds) {
        // Each interstitial init variant rebuilds AdManager's one interstitial list; null or empty
        // ids are skipped there.
        ads().createInterstitials(adUnitIds);
    }

    public void initInterstitialSyncGroup(String[] adUnitIds) {
        ads().createInterstitials(adUnitIds);
    }

    public void initInterstitialWithAny(String[] adUnitIds) {
        ads().createInterstitials(adUnitIds);
    }

    public void initInterstitialWithPlacement(String[] placementNames, String[] adUnitIds) {
        ads().createInterstitials(adUnitIds);
    }

    public boolean isBigAdAvailable() {
        // Uses the stored interval, in seconds. With 30, this is false until 30 s after the last
        // interstitial show, even while one is loaded.
        return ads().isInterstitialReady(ads().getShowInterstitialInterval());
    }

    public boolean isBigAdAvailableGroup() {
        return isBigAdAvailable();
    }

    public boolean isBigAdAvailableWithAny() {
        return isBigAdAvailable();
    }

    public boolean isBigAdAvailableWithPlacement(String placement) {
        return isBigAdAvailable();
    }

    public boolean isBigAdAvailableGroupInterval(int interval) {
        // interval is in seconds and overrides the stored one; with 0, only whether an
        // interstitial is loaded decides.
        return ads().isInterstitialReady(interval);
    }

    public boolean isBigAdAvailableWithAnyInterval(int interval) {
        return ads().isInterstitialReady(interval);
    }

    public boolean isBigAdAvailableWithPlacementInterval(String placement, int interval) {
        return ads().isInterstitialReady(interval);
    }

    // ---------------------------------------------------------------- rewarded video

    public void initRewardVideo(String[] adUnitIds) {
        // The true flag makes closing without a reward report a show failure instead of
        // onRewarded. Every rewarded variant rebuilds the same list.
        ads().createRewardVideos(ads().rewardVideos, adUnitIds, true);
    }

    public void initRewardVideoGroup(String[] adUnitIds) {
        ads().createRewardVideos(ads().rewardVideos, adUnitIds, true);
    }

    public void initRewardVideoSyncGroup(String[] adUnitIds) {
        ads().createRewardVideos(ads().rewardVideos, adUnitIds, true);
    }

    public void initRewardVideoWithAny(String[] adUnitIds) {
        ads().createRewardVideos(ads().rewardVideos, adUnitIds, true);
    }

    public void initRewardVideoWithPlacement(String[] placementNames, String[] adUnitIds) {
        ads().createRewardVideos(ads().rewardVideos, adUnitIds, true);
    }

    /** Whether a rewarded video is loaded and ready to show. */
    public boolean isRewardVideoHP() {
        return ads().isIncentivizedVideoReady();
    }

    // ---------------------------------------------------------------- native ads

    public void initNativeAds(String groupKey, int width, int height, float ratio) {
        // The old view is hidden and detached before nativeAd is overwritten; otherwise it would
        // stay on screen with nothing left pointing to it.
        hideNativeAds();
        detachNativeAd();
        nativeWidth = width;
        nativeHeight = height;
        // groupKey takes the constructor slot that createBanners fills with an ad unit id.
        nativeAd = new MaxBanner(groupKey, AdManager.activity());
        nativeAd.listener = new NativeEvents();
        // Loads right away, so the ad can be ready before the first showNativeAds.
        refreshNativeAds();
    }

    void refreshNativeAds() {
        // Before any initNativeAds there is nothing to reload.
        if (nativeAd == null) return;
        // Detaching leaves the view without a parent, so the next showNativeAds adds it again.
        detachNativeAd();
        // Recorded before the load, so the refresh interval counts from the request, not from the
        // finished load.
        nativeLoadTime = System.currentTimeMillis();
        nativeAd.load();
    }

    private void detachNativeAd() {
        // The instanceof check also excludes a null parent, so a view that was never attached is
        // left alone.
        if (nativeAd != null && nativeAd.adView != null && nativeAd.adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) nativeAd.adView.getParent()).removeView(nativeAd.adView);
        }
    }

    public boolean isNativeAdsCanShow() {
        return nativeAd != null && nativeAd.isLoaded();
    }

    void showNativeAds() {
        // A loaded ad without a view counts as not ready too and reports a show failure.
        if (!isNativeAdsCanShow() || nativeAd.adView == null) {
            AdListener2 cb = AdManager.callback();
            if (cb != null) cb.onAdShowFailed("native ad not ready");
            return;
        }
        // The view is added only once; later shows just make it visible. Width 300 and height 0
        // give a view 300 px wide, wrap-content high and centred in the content frame.
        if (nativeAd.adView.getParent() == null) {
            ViewGroup content = AdManager.activity().findViewById(android.R.id.content);
            content.addView(nativeAd.adView, new FrameLayout.LayoutParams(
                    nativeWidth > 0 ? nativeWidth : ViewGroup.LayoutParams.WRAP_CONTENT,
                    nativeHeight > 0 ? nativeHeight : ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER));
        }
        nativeAd.adView.setVisibility(View.VISIBLE);
        // Runs on every call, including a re-show of a view that is already attached.
        nativeAd.notifyShown();
    }

    void hideNativeAds() {
        if (nativeAd != null && nativeAd.adView != null) {
            // GONE keeps the view attached, so the next showNativeAds reuses it without adding it
            // again.
            nativeAd.adView.setVisibility(View.GONE);
        }
    }

    /**
     * Forwards native ad events to the core listener. Load and show become onAdEvent strings, and
     * failures carry a "native" prefix.
     */
    private static final class NativeEvents implements ads.core.AdListener2 {
        @Override
        public void onAdLoaded(@NonNull AdControllerBase ad) {
            AdListener2 cb = AdManager.callback();
            if (cb != null) cb.onAdEvent("native_loaded");
        }

        @Override
        public void onAdShown(@NonNull AdControllerBase ad) {
            AdListener2 cb = AdManager.callback();
            if (cb != null) cb.onAdEvent("native_shown");
        }

        @Override
        public void onAdClicked(@NonNull AdControllerBase ad) {
            AdListener2 cb = AdManager.callback();
            if (cb != null) cb.onAdClicked();
        }

        @Override
        public void onShowFailed(@NonNull AdControllerBase ad, @NonNull AdError2 error) {
            AdListener2 cb = AdManager.callback();
            if (cb != null) cb.onAdShowFailed("native " + error.describe());
        }

        @Override
        public void onError(@NonNull String unitId, @NonNull AdError2 error) {
            AdListener2 cb = AdManager.callback();
            if (cb != null) cb.onAdLoadFailed("native " + unitId + " " + error.describe());
        }
    }

    // ---------------------------------------------------------------- start interstitial

    public void initStartInterstitialAdmob(String id, String sign) {
        // Each call builds a fresh start interstitial and drops the reference to the previous one.
        startInterstitial = new MaxInterstitial(id, AdManager.activity());
        // Its events use the same interstitial callbacks as AdManager's grouped interstitials.
        startInterstitial.listener = new ads.core.AdListener2() {
            @Override
            public void onAdLoaded(@NonNull AdControllerBase ad) {
                AdListener2 cb = AdManager.callback();
                if (cb != null) cb.onInterstitialLoaded();
            }

            @Override
            public void onAdShown(@NonNull AdControllerBase ad) {
                AdListener2 cb = AdManager.callback();
                if (cb != null) cb.onInterstitialShown();
            }

            @Override
            public void onAdClicked(@NonNull AdControllerBase ad) {
                AdListener2 cb = AdManager.callback();
                if (cb != null) cb.onAdClicked();
            }

            @Override
            public void onAdClosed(@NonNull AdControllerBase ad) {
                AdListener2 cb = AdManager.callback();
                if (cb != null) cb.onInterstitialClosed();
            }

            @Override
            public void onShowFailed(@NonNull AdControllerBase ad, @NonNull AdError2 error) {
                AdListener2 cb = AdManager.callback();
                if (cb != null) cb.onAdShowFailed(error.describe());
            }

            @Override
            public void onError(@NonNull String unitId, @NonNull AdError2 error) {
                AdListener2 cb = AdManager.callback();
                if (cb != null) cb.onAdLoadFailed(unitId + " " + error.describe());
            }
        };
        // Loading starts at once. isStartInterstitialAdmobCanShow stays 0 until the state reaches
        // 2 and isReady holds.
        startInterstitial.checkLoadAd();
    }

    /** 1 when the start interstitial is loaded, else 0. */
    public int isStartInterstitialAdmobCanShow() {
        // State 2 is the loaded state, as in AdManager.readyIndex; isReady must also hold.
        return startInterstitial != null && startInterstitial.state == 2 && startInterstitial.isReady() ? 1 : 0;
    }

    void showStartInterstitial() {
        // When not ready, this reports onAdShowFailed and does not start a load.
        if (isStartInterstitialAdmobCanShow() == 1) {
            startInterstitial.show("");
        } else {
            AdListener2 cb = AdManager.callback();
            if (cb != null) cb.onAdShowFailed("start interstitial not ready");
        }
    }

    // ---------------------------------------------------------------- Amazon

    void initAmazon(String appId, String slotId, boolean testMode) {
        // getInstance registers the app id with the current activity before the testing and
        // logging flags are set.
        AdRegistration.getInstance(appId, AdManager.activity());
        // testMode turns on test ads and SDK logging together.
        AdRegistration.enableTesting(testMode);
        AdRegistration.enableLogging(testMode);
        // Sets MAX as the mediating network, matching the MAX classes that every ad here is built
        // on.
        AdRegistration.setAdNetworkInfo(new DTBAdNetworkInfo(DTBAdNetwork.MAX));
        AdListener2 cb = AdManager.callback();
        // Arrays.asList prints its items in brackets, e.g. "amazon_init [app1, slot1]".
        if (cb != null) cb.onAdEvent("amazon_init " + Arrays.asList(appId, slotId));
    }
}
