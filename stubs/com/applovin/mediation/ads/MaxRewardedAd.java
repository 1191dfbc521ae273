// Stand-in for the AppLovin MAX SDK: a rewarded ad, one per ad unit; the show adds video started, video completed and the reward to the events of StandInFullscreenAd.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends StandInFullscreenAd {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    private MaxRewardedAd(String adUnitId, Activity activity) {
        super(adUnitId, activity, MaxAdFormat.REWARDED);
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = INSTANCES.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId, activity);
            INSTANCES.put(adUnitId, ad);
        }
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    @Override
    void onPlayStart(MaxAd ad) {
        if (listener instanceof MaxRewardedAdListener) {
            ((MaxRewardedAdListener) listener).onRewardedVideoStarted(ad);
        }
    }

    @Override
    void onPlayEnd(MaxAd ad) {
        if (listener instanceof MaxRewardedAdListener) {
            MaxRewardedAdListener l = (MaxRewardedAdListener) listener;
            l.onRewardedVideoCompleted(ad);
            // The reward is always an empty label with amount 0, where MAX passes the reward set
            // up for the ad unit.
            l.onUserRewarded(ad, new MaxReward("", 0));
        }
    }
}
