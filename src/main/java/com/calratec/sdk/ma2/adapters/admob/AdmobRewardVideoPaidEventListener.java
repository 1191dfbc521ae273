package com.calratec.sdk.ma2.adapters.admob;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

/** The paid value of the AdMob rewarded video (micros) becomes its post priority. */
public final class AdmobRewardVideoPaidEventListener implements OnPaidEventListener {
    public final MA2AdmobAdapterRewardVideo adapter;

    public AdmobRewardVideoPaidEventListener(MA2AdmobAdapterRewardVideo adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPaidEvent(@NonNull AdValue adValue) {
        //cpm信息
        MA2AdmobAdapterRewardVideo.setLoadState(adapter, (int) adValue.getValueMicros());
    }
}
