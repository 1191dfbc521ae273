/*
 * checkAvailability always answers true, so a missing ad unit id only surfaces when loadAd reports
 * a -9999 failure. The first loadAd fetches MAX's rewarded ad for the id and attaches a listener
 * that keeps maxAd and maxError current and relays load, show, click, reward and close events to
 * the waterfall. Each later load reuses both after clearing the last result and handing over any
 * pending keyword. show does nothing until a load has fetched the ad object, and a hidden ad
 * clears maxAd.
 */
package com.calratec.sdk.ma2.adapters.max;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ad.waterfall.AdEventListener;

import util.MessageBuilder;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.calratec.sdk.ma2.adapters.MA2BaseAdapter;
import com.solbevio.puzzlegame.fc.StringDecryptor;

import org.json.JSONObject;

/**
 * The waterfall's MAX rewarded video: loads one MaxRewardedAd (with the Amazon bid as its
 * keyword when there is one) and passes its events to the waterfall.
 */
public final class MA2MaxAdapterRewardVideo extends MA2MaxAdapter {

    /**
     * Fetched by the first loadAd and reused by every later one.
     */
    @Nullable
    public MaxRewardedAd rewardedAd;

    public MA2MaxAdapterRewardVideo(@NonNull Activity activity, @NonNull MA2AdapterInfo adapterInfo, @NonNull AdEventListener adapterListener) {
        super(activity, adapterInfo, adapterListener);
        this.rewardedAd = null;
    }

    @Override
    public final void checkAvailability(@NonNull MA2BaseAdapter.ReadyCallback readyCallback) {
        readyCallback.onResult(true);
    }

    @Override
    public final boolean isReady() {
        return this.rewardedAd != null && this.rewardedAd.isReady();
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
        if (this.rewardedAd == null) {
            // getInstance hands back MAX's shared rewarded ad for this ad unit id, and the
            // listener set here replaces any set on it before.
            this.rewardedAd = MaxRewardedAd.getInstance(this.adapterInfo.id, this.activityRef.get());
            this.rewardedAd.setListener(new MaxRewardedAdListener() {
                @Override
                public final void onAdLoaded(MaxAd maxAd) {
                    MA2MaxAdapterRewardVideo.this.maxAd = maxAd;
                    MA2MaxAdapterRewardVideo.this.adapterListener.onAdLoaded(MA2MaxAdapterRewardVideo.this);
                }

                @Override
                public final void onAdLoadFailed(String s, MaxError maxError) {
                    MA2MaxAdapterRewardVideo.this.maxAd = null;
                    // The error stays in maxError after the listener is told.
                    MA2MaxAdapterRewardVideo.this.maxError = maxError;
                    JSONObject jsonObject2 = new JSONObject();
                    try {
                        jsonObject2.put(StringDecryptor.decrypt(""), maxError.getCode());
                        jsonObject2.put(StringDecryptor.decrypt(""), maxError.getMessage());
                    } catch (Exception e2) {
                    }
                    MA2MaxAdapterRewardVideo.this.adapterListener.onAdLoadFailed(MA2MaxAdapterRewardVideo.this, jsonObject2.toString());
                }

                @Override
                public final void onAdDisplayed(MaxAd maxAd) {
                    MA2MaxAdapterRewardVideo.this.adapterListener.onAdShown(MA2MaxAdapterRewardVideo.this);
                }

                @Override
                public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                    String decrypt = StringDecryptor.decrypt("");
                    // The message is a prefix from StringDecryptor, followed by MAX's message when
                    // an error is given.
                    String str = maxError != null ? MessageBuilder.create(decrypt).append(maxError.getMessage()).toString() : decrypt;
                    MA2MaxAdapterRewardVideo.this.adapterListener.onAdShowFailed(MA2MaxAdapterRewardVideo.this, str);
                }

                @Override
                public final void onAdClicked(MaxAd maxAd) {
                    MA2MaxAdapterRewardVideo.this.adapterListener.onAdClicked(MA2MaxAdapterRewardVideo.this);
                }

                // Start and completion of the video are not passed on; only onUserRewarded reports
                // the reward.
                @Override
                public final void onRewardedVideoStarted(MaxAd maxAd) {
                }

                @Override
                public final void onRewardedVideoCompleted(MaxAd maxAd) {
                }

                @Override
                public final void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
                    // The reward is reported as its own event, separate from the close below.
                    MA2MaxAdapterRewardVideo.this.adapterListener.onAdRewarded(MA2MaxAdapterRewardVideo.this);
                }

                @Override
                public final void onAdHidden(MaxAd maxAd) {
                    // Clearing maxAd on close means the adapter no longer holds a shown ad.
                    MA2MaxAdapterRewardVideo.this.maxAd = null;
                    MA2MaxAdapterRewardVideo.this.adapterListener.onAdClosed(MA2MaxAdapterRewardVideo.this);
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
            this.rewardedAd.setLocalExtraParameter("amazon_ad_response", this.keyword);
        }
        this.keyword = null;
        this.rewardedAd.loadAd();
    }

    @Override
    public final void show() {
        if (this.rewardedAd != null) {
            // Nothing happens before a load has fetched the ad object; the placement is empty and
            // the custom data is the result of a_2.gMxCsDai on adapterUUID.
            this.rewardedAd.showAd("", com.facebook.analytics.bridge.a_2.gMxCsDai(this.adapterUUID));
        }
    }
}
