/*
 * Relays BidMachine rewarded-ad callbacks to the adapter's adapterListener, always passing the
 * adapter instead of the SDK's IAd. Impressions are not forwarded. Load failures become JSON text
 * holding the error code and message, and show failures become a decrypted prefix followed by the
 * SDK message.
 */
package com.calratec.sdk.ma2.adapters.bidmachine;

import androidx.annotation.NonNull;

import util.MessageBuilder;

import com.solbevio.puzzlegame.fc.StringDecryptor;

import io.bidmachine.IAd;
import io.bidmachine.rewarded.RewardedListener;
import io.bidmachine.utils.BMError;

import org.json.JSONObject;

public final class BidmachineRewardedListener implements RewardedListener {

    /**
     * Every forwarded callback reads adapterListener through this adapter at call time, so the
     * listener must be set before the SDK fires any event.
     */
    public final MA2BidmachineAdapterRewardVideo adapter;

    public BidmachineRewardedListener(MA2BidmachineAdapterRewardVideo adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdClicked(@NonNull IAd ad) {
        adapter.adapterListener.onAdClicked(adapter);
    }

    @Override
    public void onAdClosed(@NonNull IAd ad, boolean b) {
        // The SDK's boolean argument is dropped; the listener only learns that the ad closed.
        adapter.adapterListener.onAdClosed(adapter);
    }

    @Override
    public void onAdExpired(@NonNull IAd ad) {
        adapter.adapterListener.onAdExpired(adapter);
    }

    @Override
    public void onAdImpression(@NonNull IAd ad) {
    }

    @Override
    public void onAdLoadFailed(@NonNull IAd ad, @NonNull BMError bmError) {
        // If a put throws, the exception is swallowed and the string sent holds only the entries
        // added before it.
        JSONObject err = new JSONObject();
        try {
            err.put(StringDecryptor.decrypt(""), bmError.getCode());
            err.put(StringDecryptor.decrypt(""), bmError.getMessage());
        } catch (Exception e) {
        }
        adapter.adapterListener.onAdLoadFailed(adapter, err.toString());
    }

    @Override
    public void onAdLoaded(@NonNull IAd ad) {
        adapter.adapterListener.onAdLoaded(adapter);
    }

    @Override
    public void onAdRewarded(@NonNull IAd ad) {
        adapter.adapterListener.onAdRewarded(adapter);
    }

    @Override
    public void onAdShowFailed(@NonNull IAd ad, @NonNull BMError bmError) {
        // MessageBuilder joins the decrypted prefix and the SDK error message into a single
        // string.
        adapter.adapterListener.onAdShowFailed(adapter,
                MessageBuilder.of(StringDecryptor.decrypt("")).append(bmError.getMessage()).toString());
    }

    @Override
    public void onAdShown(@NonNull IAd ad) {
        adapter.adapterListener.onAdShown(adapter);
    }
}
