/*
 * checkAvailability always answers true, so a missing ad unit id only surfaces when loadAd reports
 * a -9999 failure. The first loadAd creates the MaxInterstitialAd and a listener that keeps maxAd
 * and maxError current and relays load, show, click and close events to the waterfall. Each later
 * load reuses both after clearing the last result and handing over any pending keyword. show does
 * nothing until a load has created the ad object, and a hidden ad clears maxAd.
 */
package com.calratec.sdk.ma2.adapters.max;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ad.waterfall.AdEventListener;

import util.MessageBuilder;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.calratec.sdk.ma2.adapters.MA2BaseAdapter;
import com.solbevio.puzzlegame.fc.StringDecryptor;

import org.json.JSONObject;

/**
 * The waterfall's MAX interstitial: loads one MaxInterstitialAd (with the Amazon bid as its
 * keyword when there is one) and passes its events to the waterfall.
 */
public final class MA2MaxAdapterInterstitial extends MA2MaxAdapter {

    /**
     * Created by the first loadAd and reused by every later one.
     */
    @Nullable
    public MaxInterstitialAd interstitialAd;

    public MA2MaxAdapterInterstitial(@NonNull Activity activity, @NonNull MA2AdapterInfo adapterInfo, @NonNull AdEventListener adapterListener) {
        super(activity, adapterInfo, adapterListener);
        this.interstitialAd = null;
    }

    @Override
    public final void checkAvailability(@NonNull MA2BaseAdapter.ReadyCallback readyCallback) {
        readyCallback.onResult(true);
    }

    @Override
    public final boolean isReady() {
        return this.interstitialAd != null && this.interstitialAd.isReady();
    }

    @Override
    public final void loadAd() {
        // Only a null id is caught here; an empty id goes on to the MAX call.
        if (this.adapterInfo.id == null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecryptor.decrypt(""), -9999);
                jsonObject.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            } catch (Exception e) {
            }
            this.adapterListener.onAdLoadFailed(this, jsonObject.toString());
            return;
        }
        // The ad object and its listener are made once; later loads reuse both.
        if (this.interstitialAd == null) {
            this.interstitialAd = new MaxInterstitialAd(this.adapterInfo.id, this.activityRef.get());
            this.interstitialAd.setListener(new MaxAdListener() {
                @Override
                public final void onAdLoaded(MaxAd maxAd) {
                    MA2MaxAdapterInterstitial.this.maxAd = maxAd;
                    MA2MaxAdapterInterstitial.this.adapterListener.onAdLoaded(MA2MaxAdapterInterstitial.this);
                }

                @Override
                public final void onAdLoadFailed(String s, MaxError maxError) {
                    // The error stays in maxError after the listener is told.
                    MA2MaxAdapterInterstitial.this.maxAd = null;
                    MA2MaxAdapterInterstitial.this.maxError = maxError;
                    JSONObject jsonObject2 = new JSONObject();
                    try {
                        jsonObject2.put(StringDecryptor.decrypt(""), maxError.getCode());
                        jsonObject2.put(StringDecryptor.decrypt(""), maxError.getMessage());
                    } catch (Exception e2) {
                    }
                    MA2MaxAdapterInterstitial.this.adapterListener.onAdLoadFailed(MA2MaxAdapterInterstitial.this, jsonObject2.toString());
                }

                @Override
                public final void onAdDisplayed(MaxAd maxAd) {
                    MA2MaxAdapterInterstitial.this.adapterListener.onAdShown(MA2MaxAdapterInterstitial.this);
                }

                @Override
                public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                    String decrypt = StringDecryptor.decrypt("");
                    // The message is a prefix from StringDecryptor, followed by MAX's message when
                    // an error is given.
                    String str = maxError != null ? MessageBuilder.create(decrypt).append(maxError.getMessage()).toString() : decrypt;
                    MA2MaxAdapterInterstitial.this.adapterListener.onAdShowFailed(MA2MaxAdapterInterstitial.this, str);
                }

                @Override
                public final void onAdClicked(MaxAd maxAd) {
                    MA2MaxAdapterInterstitial.this.adapterListener.onAdClicked(MA2MaxAdapterInterstitial.this);
                }

                @Override
                public final void onAdHidden(MaxAd maxAd) {
                    // Clearing maxAd on close means the adapter no longer holds a shown ad.
                    MA2MaxAdapterInterstitial.this.maxAd = null;
                    MA2MaxAdapterInterstitial.this.adapterListener.onAdClosed(MA2MaxAdapterInterstitial.this);
                }
            });
        }
        // Clearing both before loading keeps a previous ad or error from being mistaken for this
        // load's result.
        this.maxAd = null;
        this.maxError = null;
        // The keyword is cleared after use, so a later load without a new bid does not set the
        // extra again.
        if (this.keyword != null) {
            this.interstitialAd.setLocalExtraParameter("amazon_ad_response", this.keyword);
        }
        this.keyword = null;
        this.interstitialAd.loadAd();
    }

    @Override
    public final void show() {
        if (this.interstitialAd != null) {
            // Nothing happens before a load has made the ad object; the placement is empty and the
            // custom data is the result of a_2.gMxCsDai on adapterUUID.
            this.interstitialAd.showAd("", com.facebook.analytics.bridge.a_2.gMxCsDai(this.adapterUUID));
        }
    }
}
