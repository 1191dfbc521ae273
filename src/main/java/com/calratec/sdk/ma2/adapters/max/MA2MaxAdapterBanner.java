/*
 * Banner adapter built on a single MaxAdView that MA2MaxBannerViewManager keeps and that all
 * banner adapters share. checkAvailability always reports true. loadAd reuses the manager's view,
 * or creates, configures and registers one, then sets custom data from adapterUUID. It installs a
 * listener that stores the MaxAd or MaxError in the base class fields and forwards events to
 * adapterListener, and then starts a load. getBannerView exposes that view, and destroyBannerView
 * leaves it untouched, so the manager keeps the view across adapters.
 */
package com.calratec.sdk.ma2.adapters.max;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ad.waterfall.AdEventListener;

import util.MessageBuilder;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.calratec.sdk.ma2.adapters.MA2BaseAdapter;
import com.solbevio.puzzlegame.fc.StringDecryptor;

import org.json.JSONObject;

public final class MA2MaxAdapterBanner extends MA2MaxAdapter {
    public static final int DEFAULT_INDEX = 0;

    /**
     * After loadAd this is the manager's shared view; it stays null if creation failed.
     */
    @Nullable
    public MaxAdView adView;

    public MA2MaxAdapterBanner(@NonNull Activity activity, @NonNull MA2AdapterInfo adapterInfo, @NonNull AdEventListener adapterListener) {
        super(activity, adapterInfo, adapterListener);
        this.adView = null;
    }

    @Override
    @Nullable
    public View getBannerView() {
        return this.adView;
    }

    @Override
    public void destroyBannerView() {
    }

    @Override
    public final void checkAvailability(@NonNull MA2BaseAdapter.ReadyCallback readyCallback) {
        // There is no initialization or configuration check, so this adapter always counts as
        // available.
        readyCallback.onResult(true);
    }

    @Override
    public final void loadAd() {
        // A single banner view is shared through the manager; create it only once
        this.adView = MA2MaxBannerViewManager.getInstance().getMaxAdView();
        if (this.adView == null) {
            // Without an ad unit id or an activity, the load fails with code -9999 and adView
            // stays null.
            if (this.adapterInfo.id == null || this.activityRef.get() == null) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(StringDecryptor.decrypt(""), -9999);
                    jsonObject.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                } catch (Exception e) {
                }
                this.adapterListener.onAdLoadFailed(this, jsonObject.toString());
                return;
            }
            this.adView = new MaxAdView(this.adapterInfo.id, this.activityRef.get());
            this.adView.setExtraParameter(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            // With auto-refresh stopped, a new banner loads only when loadAd is called again.
            this.adView.stopAutoRefresh();
            this.adView.setExtraParameter(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            // Registering the view lets later banner adapters reuse it instead of creating
            // another.
            MA2MaxBannerViewManager.getInstance().addMaxAdView(this.adView);
        }
        this.adView.setCustomData(com.facebook.analytics.bridge.a_2.gMxCsDai(this.adapterUUID));
        // Each load replaces the shared view's listener, so only the most recent adapter receives
        // its events.
        this.adView.setListener(new MaxAdViewAdListener() {
            @Override
            public final void onAdLoaded(MaxAd maxAd) {
                MA2MaxAdapterBanner.this.maxAd = maxAd;
                MA2MaxAdapterBanner.this.adapterListener.onAdLoaded(MA2MaxAdapterBanner.this);
            }

            @Override
            public final void onAdLoadFailed(String s, MaxError maxError) {
                // Clearing maxAd makes the waterfall getters fall back to this error.
                MA2MaxAdapterBanner.this.maxAd = null;
                MA2MaxAdapterBanner.this.maxError = maxError;
                JSONObject jsonObject2 = new JSONObject();
                try {
                    // If maxError is null, the exception is caught and the failure is reported as
                    // an empty JSON object.
                    jsonObject2.put(StringDecryptor.decrypt(""), maxError.getCode());
                    jsonObject2.put(StringDecryptor.decrypt(""), maxError.getMessage());
                } catch (Exception e2) {
                }
                MA2MaxAdapterBanner.this.adapterListener.onAdLoadFailed(MA2MaxAdapterBanner.this, jsonObject2.toString());
            }

            @Override
            public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                String decrypt = StringDecryptor.decrypt("");
                String str = maxError != null ? MessageBuilder.create(decrypt).append(maxError.getMessage()).toString() : decrypt;
                MA2MaxAdapterBanner.this.adapterListener.onAdShowFailed(MA2MaxAdapterBanner.this, str);
            }

            @Override
            public final void onAdClicked(MaxAd maxAd) {
                MA2MaxAdapterBanner.this.adapterListener.onAdClicked(MA2MaxAdapterBanner.this);
            }

            @Override
            public final void onAdExpanded(MaxAd maxAd) {
            }

            @Override
            public final void onAdCollapsed(MaxAd maxAd) {
            }

            @Override
            public final void onAdDisplayed(MaxAd maxAd) {
            }

            @Override
            public final void onAdHidden(MaxAd maxAd) {
                // Clearing the ad resets priority and creative id to their unloaded values.
                MA2MaxAdapterBanner.this.maxAd = null;
                MA2MaxAdapterBanner.this.adapterListener.onAdClosed(MA2MaxAdapterBanner.this);
            }
        });
        // Results of the previous load are cleared before the new request so that getters do not
        // report stale data while it runs.
        this.maxAd = null;
        this.maxError = null;
        if (this.keyword != null) {
            // The keyword reaches the manager for this load only; clearing it afterwards means a
            // later load without setKeyword passes none.
            MA2MaxBannerViewManager.getInstance().setKeyWord(this.keyword);
        }
        this.keyword = null;
        this.adView.loadAd();
    }
}
