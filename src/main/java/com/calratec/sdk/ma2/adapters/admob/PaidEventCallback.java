package com.calratec.sdk.ma2.adapters.admob;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

/** The paid value of the AdMob interstitial (micros) becomes its post priority. */
public final class PaidEventCallback implements OnPaidEventListener {
    public final MA2AdmobAdapterInterstitial adapter;

    public PaidEventCallback(MA2AdmobAdapterInterstitial adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPaidEvent(@NonNull AdValue adValue) {
        //cpm信息
        adapter.postPriority = (int) adValue.getValueMicros();
    }
}
