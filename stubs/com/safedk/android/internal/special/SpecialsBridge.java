// Stand-in for SafeDK's build-time call wrappers: each wrapped show call goes straight to the ad's own show.
package com.safedk.android.internal.special;

import android.app.Activity;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

public class SpecialsBridge {
    public static void interstitialAdShow(InterstitialAd interstitialAd, Activity activity) {
        interstitialAd.show(activity);
    }

    public static void rewardedAdShow(RewardedAd rewardedAd, Activity activity, OnUserEarnedRewardListener listener) {
        rewardedAd.show(activity, listener);
    }
}
