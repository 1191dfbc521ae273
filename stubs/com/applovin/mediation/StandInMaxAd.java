// Stand-in for the AppLovin MAX SDK: the ad the stand-in loads, served by MAX's own network, with a one-step waterfall.
package com.applovin.mediation;

import android.os.Bundle;

import java.util.Collections;
import java.util.UUID;

public final class StandInMaxAd implements MaxAd {
    public static final String NETWORK = "AppLovin";

    private final String adUnitId;
    private final MaxAdFormat format;
    private final String creativeId = UUID.randomUUID().toString();
    private final MaxAdWaterfallInfo waterfall;

    public StandInMaxAd(String adUnitId, MaxAdFormat format, long latencyMillis) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.waterfall = new MaxAdWaterfallInfo("", latencyMillis, Collections.singletonList(
                new MaxNetworkResponseInfo(MaxNetworkResponseInfo.AdLoadState.AD_LOADED,
                        new MaxMediatedNetworkInfo(NETWORK), new Bundle(), latencyMillis, null)));
    }

    @Override
    public String getNetworkName() {
        return NETWORK;
    }

    @Override
    public String getNetworkPlacement() {
        return adUnitId;
    }

    /**
     * Revenue is always 0 here, where MAX reports the network's revenue for the shown ad.
     */
    @Override
    public double getRevenue() {
        return 0.0d;
    }

    @Override
    public String getCreativeId() {
        // A random id per loaded ad, not a creative from any network.
        return creativeId;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public MaxAdFormat getFormat() {
        return format;
    }

    @Override
    public MaxAdWaterfallInfo getWaterfall() {
        return waterfall;
    }
}
