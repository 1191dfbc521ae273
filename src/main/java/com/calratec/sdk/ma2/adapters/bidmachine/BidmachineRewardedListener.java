package com.calratec.sdk.ma2.adapters.bidmachine;

import androidx.annotation.NonNull;

import util.MessageBuilder;

import com.solbevio.puzzlegame.fc.StringDecryptor;

import io.bidmachine.IAd;
import io.bidmachine.rewarded.RewardedListener;
import io.bidmachine.utils.BMError;

import org.json.JSONObject;

public final class BidmachineRewardedListener implements RewardedListener {

    public final MA2BidmachineAdapterRewardVideo.AdapterHolder owner;

    public BidmachineRewardedListener(MA2BidmachineAdapterRewardVideo.AdapterHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked(@NonNull IAd ad) {
        owner.adapter.adapterListener.onAdClicked(owner.adapter);
    }

    @Override
    public void onAdClosed(@NonNull IAd ad, boolean b) {
        owner.adapter.adapterListener.onAdClosed(owner.adapter);
    }

    @Override
    public void onAdExpired(@NonNull IAd ad) {
        owner.adapter.adapterListener.onAdExpired(owner.adapter);
    }

    @Override
    public void onAdImpression(@NonNull IAd ad) {
    }

    @Override
    public void onAdLoadFailed(@NonNull IAd ad, @NonNull BMError bmError) {
        JSONObject err = new JSONObject();
        try {
            err.put(StringDecryptor.decrypt(""), bmError.getCode());
            err.put(StringDecryptor.decrypt(""), bmError.getMessage());
        } catch (Exception e) {
        }
        owner.adapter.adapterListener.onAdLoadFailed(owner.adapter, err.toString());
    }

    @Override
    public void onAdLoaded(@NonNull IAd ad) {
        owner.adapter.adapterListener.onAdLoaded(owner.adapter);
    }

    @Override
    public void onAdRewarded(@NonNull IAd ad) {
        owner.adapter.adapterListener.onAdRewarded(owner.adapter);
    }

    @Override
    public void onAdShowFailed(@NonNull IAd ad, @NonNull BMError bmError) {
        owner.adapter.adapterListener.onAdShowFailed(owner.adapter,
                MessageBuilder.of(StringDecryptor.decrypt("")).append(bmError.getMessage()).toString());
    }

    @Override
    public void onAdShown(@NonNull IAd ad) {
        owner.adapter.adapterListener.onAdShown(owner.adapter);
    }
}
