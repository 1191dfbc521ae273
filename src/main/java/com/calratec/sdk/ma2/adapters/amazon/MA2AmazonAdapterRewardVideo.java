package com.calratec.sdk.ma2.adapters.amazon;

import android.app.Activity;

import androidx.annotation.NonNull;

import ad.waterfall.AdEventListener;

/** The rewarded waterfall's Amazon video slot: the interstitial video slot's bid request, with a load flag of its own. */
public final class MA2AmazonAdapterRewardVideo extends MA2AmazonAdapterInterstitialVideo {
    // Cleared after the first successful response; later loads report success without a new request.
    public static boolean loadEnabled = true;

    public MA2AmazonAdapterRewardVideo(@NonNull final Activity currentActivity, @NonNull final MA2AdapterInfo adInfo, @NonNull AdEventListener sonomaAdAdapterListener) {
        super(currentActivity, adInfo, sonomaAdAdapterListener);
    }

    @Override
    boolean isLoadEnabled() {
        return loadEnabled;
    }

    @Override
    void disableLoad() {
        loadEnabled = false;
    }
}
