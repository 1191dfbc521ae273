// Stand-in for the AppLovin MAX SDK: a loaded ad as the listeners see it.
package com.applovin.mediation;

public interface MaxAd {
    String getNetworkName();

    String getNetworkPlacement();

    double getRevenue();

    String getCreativeId();

    String getAdUnitId();

    MaxAdFormat getFormat();

    MaxAdWaterfallInfo getWaterfall();
}
