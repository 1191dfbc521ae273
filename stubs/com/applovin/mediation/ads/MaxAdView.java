// Stand-in for the AppLovin MAX SDK: a banner View; a load posts to the main looper and reports loaded then displayed; a tap reports the click.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxAdWaterfallInfo;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.StandInMaxAd;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MaxAdView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    /**
     * The extra parameters, local extras and custom data are kept but never read, so they change
     * no load.
     */
    private final Map<String, String> extraParameters = new HashMap<>();
    private final Map<String, Object> localExtraParameters = new HashMap<>();
    private String customData;
    private boolean autoRefresh = true;
    private MaxAdViewAdListener listener;
    private MaxAd loadedAd;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
        setOnClickListener(v -> {
            if (loadedAd != null && listener != null) {
                listener.onAdClicked(loadedAd);
            }
        });
    }

    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    public void setLocalExtraParameter(String key, Object value) {
        localExtraParameters.put(key, value);
    }

    /**
     * Only clears a flag; this banner never reloads on its own, unlike MAX banners, which refresh
     * until stopped.
     */
    public void stopAutoRefresh() {
        autoRefresh = false;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * Fails only for a null or empty id; any other id loads without a network and fires loaded,
     * then displayed, together.
     */
    public void loadAd() {
        final long start = SystemClock.elapsedRealtime();
        handler.post(() -> {
            final MaxAdViewAdListener l = listener;
            if (adUnitId == null || adUnitId.isEmpty()) {
                loadedAd = null;
                if (l != null) {
                    l.onAdLoadFailed(adUnitId, new MaxError(-5001, "No ad unit id",
                            new MaxAdWaterfallInfo("", 0L, Collections.emptyList())));
                }
                return;
            }
            loadedAd = new StandInMaxAd(adUnitId, MaxAdFormat.BANNER, SystemClock.elapsedRealtime() - start);
            if (l != null) {
                l.onAdLoaded(loadedAd);
                l.onAdDisplayed(loadedAd);
            }
        });
    }
}
