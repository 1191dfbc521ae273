/*
 * Relays the Google Mobile Ads full-screen events for a rewarded ad to MA2AdmobAdapterRewardVideo,
 * reaching its state only through that class's static accessors. Each listener getter used here
 * returns the same adapterListener, so the different getter names only label the event being
 * fired. Dismissal and show failure clear the stored ad through setRewardedAd(null) before
 * notifying, so isReady() is false when the listener runs. Impressions are not forwarded.
 */
package com.calratec.sdk.ma2.adapters.admob;

import androidx.annotation.NonNull;

import util.MessageBuilder;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.solbevio.puzzlegame.fc.StringDecryptor;

public final class AdmobRewardVideoCallback extends FullScreenContentCallback {
    /**
     * Adapter whose stored ad and listener this callback updates; set once in the constructor.
     */
    public final MA2AdmobAdapterRewardVideo adapter;

    public AdmobRewardVideoCallback(MA2AdmobAdapterRewardVideo adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        MA2AdmobAdapterRewardVideo.getClickListener(adapter).onAdClicked(adapter);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Clearing first makes isReady() false inside onAdClosed, so a reload triggered there
        // starts from an empty slot.
        MA2AdmobAdapterRewardVideo.setRewardedAd(adapter, null);
        MA2AdmobAdapterRewardVideo.getDismissListener(adapter).onAdClosed(adapter);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        MA2AdmobAdapterRewardVideo.setRewardedAd(adapter, null);
        // Same message shape as the interstitial path: a fixed prefix from StringDecryptor
        // followed by the SDK's error text.
        MA2AdmobAdapterRewardVideo.getShowFailListener(adapter).onAdShowFailed(adapter, MessageBuilder.newBuilder(StringDecryptor.decrypt("")).append(adError.getMessage()).toString());
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        MA2AdmobAdapterRewardVideo.getShowListener(adapter).onAdShown(adapter);
    }
}
