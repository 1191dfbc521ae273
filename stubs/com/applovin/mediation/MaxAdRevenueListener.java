// Stand-in for the AppLovin MAX SDK: told the revenue of a shown ad.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
