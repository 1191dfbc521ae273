/*
 * Relays the Google Mobile Ads full-screen events for an interstitial to the owning adapter's
 * listener, keeping the adapter's stored ad in step with what is on screen. Dismissal and show
 * failure both clear adapter.interstitialAd before notifying. Clicks and shows are passed on
 * unchanged, and impressions are not forwarded.
 */
package com.calratec.sdk.ma2.adapters.admob;

import androidx.annotation.NonNull;

import util.MessageBuilder;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.solbevio.puzzlegame.fc.StringDecryptor;

public final class AdmobInterstitialCallback extends FullScreenContentCallback {
    /**
     * Adapter whose interstitialAd and adapterListener fields this callback reads and writes; set
     * once in the constructor.
     */
    public final MA2AdmobAdapterInterstitial adapter;

    public AdmobInterstitialCallback(MA2AdmobAdapterInterstitial adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        adapter.adapterListener.onAdClicked(adapter);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Cleared before onAdClosed so a reload started from the listener begins with an empty
        // slot.
        adapter.interstitialAd = null;
        adapter.adapterListener.onAdClosed(adapter);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        adapter.interstitialAd = null;
        // The message is a fixed prefix from StringDecryptor followed by the SDK's error text.
        adapter.adapterListener.onAdShowFailed(adapter, MessageBuilder.newBuilder(StringDecryptor.decrypt("")).append(adError.getMessage()).toString());
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        adapter.adapterListener.onAdShown(adapter);
    }
}
