/*
 * Requests an Amazon video bid for a waterfall slot and reports the outcome through the adapter
 * listener. checkAvailability registers the app id from the slot's info map with AdRegistration,
 * applies the test-mode, location, MRAID and MAX network settings, and answers true only if all of
 * that succeeds. loadAd then asks for a 320x480 video bid; on success it stores the response,
 * passes it to updatePricePoints and clears a static flag, so later loads answer loaded at once.
 * Failures reach the listener as a JSON string holding a numeric code and a message.
 */
package com.calratec.sdk.ma2.adapters.amazon;

import android.app.Activity;

import androidx.annotation.NonNull;

import util.MessageBuilder;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdNetwork;
import com.amazon.device.ads.DTBAdNetworkInfo;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.amazon.device.ads.MRAIDPolicy;
import com.calratec.sdk.ma2.adapters.MA2BaseAdapter.ReadyCallback;
import com.calratec.sdk.utils.LogUtil;
import com.solbevio.puzzlegame.fc.StringDecryptor;

import java.util.HashMap;

import ad.waterfall.AdEventListener;

import org.json.JSONObject;

public class MA2AmazonAdapterInterstitialVideo extends MA2AmazonAdapter {
    // Cleared after the first successful response; later loads report success without a new request.
    public static boolean loadEnabled = true;

    public MA2AmazonAdapterInterstitialVideo(@NonNull final Activity currentActivity, @NonNull final MA2AdapterInfo adInfo, @NonNull AdEventListener sonomaAdAdapterListener) {
        super(currentActivity, adInfo, sonomaAdAdapterListener);
    }

    /**
     * Gives outside code the same listener that load results go to.
     */
    public static AdEventListener getLoadFailListener(MA2AmazonAdapterInterstitialVideo interstitial) {
        return interstitial.adapterListener;
    }

    // Each video slot keeps its own flag (the rewarded one overrides these).
    boolean isLoadEnabled() {
        // The field is static, so one successful response turns requests off for every instance
        // that uses these two methods.
        return loadEnabled;
    }

    void disableLoad() {
        loadEnabled = false;
    }

    @Override
    public final void checkAvailability(@NonNull ReadyCallback readyCallback) {
        // A value under the key that is not a String makes the cast throw, and the catch turns
        // that into false.
        HashMap info = adapterInfo.info;
        if (info != null) {
            try {
                final String appId = (String) info.get(StringDecryptor.decrypt(""));

                if (appId == null || appId.isEmpty()) {
                    readyCallback.onResult(false);
                    return;
                }

                // Registration uses the application context; if the activity reference is already
                // cleared, get() returns null, the call throws and the slot reports unavailable.
                AdRegistration.getInstance(appId, activityRef.get().getApplicationContext());
                AdRegistration.enableLogging(isOpenTestMode);
                AdRegistration.enableTesting(isOpenTestMode);
                AdRegistration.useGeoLocation(true);
                AdRegistration.setMRAIDSupportedVersions(new String[]{StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt("")});
                AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM);
                AdRegistration.setAdNetworkInfo(new DTBAdNetworkInfo(DTBAdNetwork.MAX));
                readyCallback.onResult(true);
            } catch (Exception e) {
                readyCallback.onResult(false);
            }
        } else {
            readyCallback.onResult(false);
        }
    }

    @Override
    public final void loadAd() {
        // When the flag is off, no request is sent; the else branch reports loaded and keeps
        // whatever adResponse the earlier success stored.
        if (isLoadEnabled()) {
            if (adapterInfo.id != null && !adapterInfo.id.isEmpty()) {
                DTBAdRequest loader = new DTBAdRequest();
                // A 320x480 video slot keyed by this slot's id.
                loader.setSizes(new DTBAdSize.DTBVideo(320, 480, adapterInfo.id));
                loader.loadAd(new DTBAdCallback() {
                    @Override
                    public void onFailure(@NonNull AdError adError) {
                        LogUtil.logDebug(MessageBuilder.newBuilder(StringDecryptor.decrypt("")).append(adError.getMessage()).toString());
                        JSONObject jsonObject = new JSONObject();
                        try {
                            // The error code is sent as its enum ordinal, so the number depends on
                            // the declaration order of AdError's codes.
                            jsonObject.put(StringDecryptor.decrypt(""), adError.getCode().ordinal());
                            jsonObject.put(StringDecryptor.decrypt(""), adError.getMessage());
                        } catch (Exception e) {
                        }
                        adapterListener.onAdLoadFailed(MA2AmazonAdapterInterstitialVideo.this, jsonObject.toString());
                    }

                    @Override
                    public void onSuccess(DTBAdResponse adResponse) {
                        // A null response clears the stored bid but leaves the flag on, so the
                        // next load requests again; loaded is still reported either way.
                        if (adResponse != null) {
                            // Turning loads off before storing means every later loadAd reuses
                            // this response.
                            disableLoad();
                            MA2AmazonAdapterInterstitialVideo.this.adResponse = adResponse;
                            updatePricePoints(adResponse);
                        } else {
                            MA2AmazonAdapterInterstitialVideo.this.adResponse = null;
                        }
                        adapterListener.onAdLoaded(MA2AmazonAdapterInterstitialVideo.this);
                    }
                });
            } else {
                JSONObject jsonObject = new JSONObject();
                try {
                    // -9999 marks a slot with no id, the same local failure code the other
                    // adapters use.
                    jsonObject.put(StringDecryptor.decrypt(""), -9999);
                    jsonObject.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                } catch (Exception e) {
                }
                adapterListener.onAdLoadFailed(MA2AmazonAdapterInterstitialVideo.this, jsonObject.toString());
            }
        } else {
            adapterListener.onAdLoaded(MA2AmazonAdapterInterstitialVideo.this);
        }
    }
}
