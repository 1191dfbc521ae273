// Stand-in for the BidMachine SDK: rewarded ad events.
package io.bidmachine.rewarded;

import io.bidmachine.IAd;
import io.bidmachine.utils.BMError;

/**
 * Rewarded ad events; each receives the ad as an IAd.
 */
public interface RewardedListener {
    void onAdLoaded(IAd ad);

    void onAdLoadFailed(IAd ad, BMError error);

    void onAdShown(IAd ad);

    void onAdShowFailed(IAd ad, BMError error);

    void onAdImpression(IAd ad);

    void onAdClicked(IAd ad);

    void onAdExpired(IAd ad);

    void onAdClosed(IAd ad, boolean finished);

    void onAdRewarded(IAd ad);
}
