/*
 * Forwards BidMachine banner callbacks to the adapterListener of the owning
 * MA2BidmachineAdapterBanner, and always passes that adapter as the source rather than the
 * BannerView. A load failure becomes a JSON string holding the error code and message. Shown and
 * impression events are dropped, so only load, load failure, click and expiry reach the listener.
 */
package com.calratec.sdk.ma2.adapters.bidmachine;

import androidx.annotation.NonNull;

import com.solbevio.puzzlegame.fc.StringDecryptor;

import io.bidmachine.banner.BannerListener;
import io.bidmachine.banner.BannerView;
import io.bidmachine.utils.BMError;

import org.json.JSONObject;

public final class BannerEventListener implements BannerListener {

    public final MA2BidmachineAdapterBanner adapter;

    public BannerEventListener(MA2BidmachineAdapterBanner adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onAdLoaded(@NonNull BannerView ad) {
        adapter.adapterListener.onAdLoaded(adapter);
    }

    @Override
    public final void onAdLoadFailed(@NonNull BannerView ad, @NonNull BMError error) {
        JSONObject jsonObject = new JSONObject();
        try {
            // If a put throws, the exception is swallowed and the JSON built so far is still sent,
            // which may be just an empty object.
            jsonObject.put(StringDecryptor.decrypt(""), error.getCode());
            jsonObject.put(StringDecryptor.decrypt(""), error.getMessage());
        } catch (Exception ignore) {
        }
        adapter.adapterListener.onAdLoadFailed(adapter, jsonObject.toString());
    }

    @Override
    public final void onAdShown(@NonNull BannerView ad) {

    }

    @Override
    public final void onAdImpression(@NonNull BannerView ad) {

    }

    @Override
    public final void onAdClicked(@NonNull BannerView ad) {
        adapter.adapterListener.onAdClicked(adapter);
    }

    @Override
    public final void onAdExpired(@NonNull BannerView ad) {
        adapter.adapterListener.onAdExpired(adapter);
    }
}
