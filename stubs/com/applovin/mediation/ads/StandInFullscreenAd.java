// Stand-in for the AppLovin MAX SDK: what an interstitial and a rewarded ad share; a load posts to the main looper, isReady holds from loaded until shown, show fires displayed, revenue, then hidden.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdWaterfallInfo;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.StandInMaxAd;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

abstract class StandInFullscreenAd {
    static final Handler HANDLER = new Handler(Looper.getMainLooper());

    final String adUnitId;
    final Activity activity;
    final MaxAdFormat format;
    /**
     * Extra parameters are stored but never read, so they change no load.
     */
    final Map<String, String> extraParameters = new HashMap<>();
    final Map<String, Object> localExtraParameters = new HashMap<>();
    MaxAdListener listener;
    MaxAdRevenueListener revenueListener;
    MaxAd loadedAd;
    boolean loading;

    StandInFullscreenAd(String adUnitId, Activity activity, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.activity = activity;
        this.format = format;
    }

    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    public void setLocalExtraParameter(String key, Object value) {
        localExtraParameters.put(key, value);
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public boolean isReady() {
        return loadedAd != null;
    }

    /**
     * Any non-empty id loads without a network; a call while a load is pending is dropped.
     */
    public void loadAd() {
        if (loading) {
            return;
        }
        loading = true;
        final long start = SystemClock.elapsedRealtime();
        HANDLER.post(() -> {
            loading = false;
            final MaxAdListener l = listener;
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (l != null) {
                    l.onAdLoadFailed(adUnitId, new MaxError(-5001, "No ad unit id",
                            new MaxAdWaterfallInfo("", 0L, Collections.emptyList())));
                }
                return;
            }
            loadedAd = new StandInMaxAd(adUnitId, format, SystemClock.elapsedRealtime() - start);
            if (l != null) {
                l.onAdLoaded(loadedAd);
            }
        });
    }

    /**
     * placement and customData are ignored; nothing is put on screen, and the ad counts as played
     * to its end on the next main-looper turn.
     */
    public void showAd(String placement, String customData) {
        final MaxAd ad = loadedAd;
        final MaxAdListener l = listener;
        if (ad == null) {
            HANDLER.post(() -> {
                if (l != null) {
                    l.onAdDisplayFailed(null, new MaxError(-24, "Ad not ready",
                            new MaxAdWaterfallInfo("", 0L, Collections.emptyList())));
                }
            });
            return;
        }
        loadedAd = null;
        HANDLER.post(() -> {
            if (l != null) {
                l.onAdDisplayed(ad);
            }
            onPlayStart(ad);
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(ad);
            }
            HANDLER.post(() -> {
                onPlayEnd(ad);
                if (l != null) {
                    l.onAdHidden(ad);
                }
            });
        });
    }

    /** Called right after the ad is displayed. */
    void onPlayStart(MaxAd ad) {
    }

    /** Called when the ad has played to its end, before it is hidden. */
    void onPlayEnd(MaxAd ad) {
    }
}
