// Stand-in for the BidMachine SDK: interstitial events.
package io.bidmachine.interstitial;

import io.bidmachine.utils.BMError;

/**
 * Interstitial ad events, each passed the InterstitialAd concerned.
 */
public interface InterstitialListener {
    void onAdLoaded(InterstitialAd ad);

    void onAdLoadFailed(InterstitialAd ad, BMError error);

    void onAdShown(InterstitialAd ad);

    void onAdShowFailed(InterstitialAd ad, BMError error);

    void onAdImpression(InterstitialAd ad);

    void onAdClicked(InterstitialAd ad);

    void onAdExpired(InterstitialAd ad);

    void onAdClosed(InterstitialAd ad, boolean finished);
}
