// Stand-in for the Fyber Marketplace (Inneractive) SDK: told when a rewarded ad earns its reward.
package com.fyber.inneractive.sdk.external;

public interface InneractiveFullScreenAdRewardedListener {
    void onAdRewarded(InneractiveAdSpot spot);
}
