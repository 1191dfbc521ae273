/*
 * Relays BidMachine interstitial callbacks to the adapterListener of the owning
 * MA2BidmachineAdapterInterstitial, always naming that adapter as the source. A load failure
 * becomes a JSON string with the error code and message. A show failure becomes a MessageBuilder
 * text made of a decrypted prefix followed by the error message. Impressions are ignored.
 */
package com.calratec.sdk.ma2.adapters.bidmachine;

import androidx.annotation.NonNull;

import util.MessageBuilder;

import com.solbevio.puzzlegame.fc.StringDecryptor;

import io.bidmachine.interstitial.InterstitialAd;
import io.bidmachine.interstitial.InterstitialListener;
import io.bidmachine.utils.BMError;

import org.json.JSONObject;

public final class InterstitialEventListener implements InterstitialListener {

    public final MA2BidmachineAdapterInterstitial adapter;

    public InterstitialEventListener(MA2BidmachineAdapterInterstitial adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onAdLoaded(@NonNull InterstitialAd ad) {
        adapter.adapterListener.onAdLoaded(adapter);
    }

    @Override
    public final void onAdLoadFailed(@NonNull InterstitialAd ad, @NonNull BMError error) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A failing put is ignored, so the listener still receives the JSON with whatever
            // fields were set before the failure.
            jsonObject.put(StringDecryptor.decrypt(""), error.getCode());
            jsonObject.put(StringDecryptor.decrypt(""), error.getMessage());
        } catch (Exception ignore) {
        }
        adapter.adapterListener.onAdLoadFailed(adapter, jsonObject.toString());
    }

    @Override
    public final void onAdShown(@NonNull InterstitialAd ad) {
        adapter.adapterListener.onAdShown(adapter);
    }

    @Override
    public final void onAdShowFailed(@NonNull InterstitialAd ad, @NonNull BMError error) {
        // The message is only a string, and the BMError code is not passed on for show failures.
        adapter.adapterListener.onAdShowFailed(adapter,
                MessageBuilder.of(StringDecryptor.decrypt("")).append(error.getMessage()).toString());
    }

    @Override
    public final void onAdImpression(@NonNull InterstitialAd ad) {

    }

    @Override
    public final void onAdClicked(@NonNull InterstitialAd ad) {
        adapter.adapterListener.onAdClicked(adapter);
    }

    @Override
    public final void onAdExpired(@NonNull InterstitialAd ad) {
        adapter.adapterListener.onAdExpired(adapter);
    }

    @Override
    public final void onAdClosed(@NonNull InterstitialAd ad, boolean skipped) {
        // The skipped flag is discarded, so the listener sees a skipped close and a completed
        // close in the same way.
        adapter.adapterListener.onAdClosed(adapter);
    }
}
