/*
 * Wraps a BidMachine interstitial as an MA2BaseAdapter in three steps. First, checkAvailability
 * reads a source id from adapterInfo.info and initializes the SDK. Next, loadAd runs an auction
 * with an optional price floor. Finally, a successful auction creates and loads an InterstitialAd,
 * whose events InterstitialEventListener relays. The winning price, scaled by 1000, is stored in
 * postPriority and overrides the configured priority in getPriority. Both isReady and show depend
 * on interstitialAd being set and reporting canShow.
 */
package com.calratec.sdk.ma2.adapters.bidmachine;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calratec.sdk.ma2.adapters.MA2BaseAdapter;
import com.calratec.sdk.ma2.adapters.MA2BaseAdapter.ReadyCallback;
import com.solbevio.puzzlegame.fc.StringDecryptor;

import io.bidmachine.BidMachine;
import io.bidmachine.PriceFloorParams;
import io.bidmachine.interstitial.InterstitialAd;
import io.bidmachine.interstitial.InterstitialRequest;
import io.bidmachine.models.AuctionResult;
import io.bidmachine.utils.BMError;

import ad.waterfall.AdEventListener;

import org.json.JSONObject;

import init.BidMachineInitListener;

public final class MA2BidmachineAdapterInterstitial extends MA2BaseAdapter {

    public static final int adapterId = 0;
    @Nullable
    public InterstitialRequest.Builder requestBuilder;
    @Nullable
    public InterstitialRequest interstitialRequest;
    @Nullable
    public InterstitialAd interstitialAd;
    @Nullable
    public String creativeId;

    public MA2BidmachineAdapterInterstitial(@NonNull Activity activity, @NonNull MA2AdapterInfo adapterInfo,
                                            @NonNull AdEventListener adListener) {
        super(activity, adapterInfo, adListener);
    }

    @Override
    @Nullable
    public String getCreativeID() {
        return creativeId;
    }

    @Override
    public final int getPriority() {
        // A winning bid of 1.25 sets postPriority to 1250, and that value is returned. While
        // postPriority is zero or below, for example after a zero-price bid, the base class
        // priority is used instead.
        return postPriority > 0 ? postPriority : super.getPriority();
    }

    @Override
    public boolean isReady() {
        return interstitialAd != null && interstitialAd.canShow();
    }

    @Override
    public void show() {
        // A missing or unshowable ad is reported to adapterListener as a show failure instead of
        // being skipped silently.
        if (interstitialAd != null && interstitialAd.canShow()) {
            interstitialAd.show();
        } else {
            adapterListener.onAdShowFailed(this, StringDecryptor.decrypt(""));
        }
    }

    @Override
    public final void checkAvailability(@NonNull ReadyCallback registerCallback) {
        // Every failure path answers registerCallback with false. These paths are: no info map, an
        // absent or empty source id, and a lookup or cast that throws. On success the answer is
        // left to BidMachineInitListener.
        if (adapterInfo.info != null) {
            try {
                String sourceId = (String) adapterInfo.info.get(StringDecryptor.decrypt(""));
                if (sourceId == null || sourceId.isEmpty()) {
                    registerCallback.onResult(false);
                } else {
                    BidMachine.initialize(activityRef.get(), sourceId, new BidMachineInitListener(this, registerCallback));
                    // Test mode is switched on only after initialize has been called, and only
                    // when isOpenTestMode is set.
                    if (isOpenTestMode) BidMachine.setTestMode(true);
                }
            } catch (Exception e) {
                registerCallback.onResult(false);
            }
        } else {
            registerCallback.onResult(false);
        }
    }

    @Override
    public final void loadAd() {
        // Each loadAd call builds a new builder and request, replacing the fields from any
        // previous load.
        requestBuilder = new InterstitialRequest.Builder();
        // For example, a priority of 1500 yields a floor of 1.5, while a null priority leaves the
        // request without any floor.
        if (adapterInfo.priority != null) {
            // priority values are the price multiplied by 1000
            PriceFloorParams floorParams = new PriceFloorParams()
                    .addPriceFloor(adapterInfo.priority.doubleValue() / 1000.0);
            requestBuilder.setPriceFloorParams(floorParams);
        }
        requestBuilder.setListener(new InterstitialRequest.AdRequestListener() {
            @Override
            public final void onRequestExpired(@NonNull InterstitialRequest request) {
            }

            @Override
            public final void onRequestSuccess(@NonNull InterstitialRequest request, @NonNull AuctionResult auctionResult) {
                // The request's own auction result and expiry are checked, so a request that
                // expired before this callback is not loaded.
                if (request.getAuctionResult() != null && !request.isExpired()) {
                    creativeId = auctionResult.getCreativeId();
                    // The cast truncates toward zero. A price of 0.0015 gives 1.5, which is stored
                    // as 1.
                    postPriority = (int) (auctionResult.getPrice() * 1000);
                    // Clearing the previous ad first means isReady and show see no ad until the
                    // new one is created. If the activity is gone, no ad is created at all.
                    interstitialAd = null;
                    if (activityRef.get() != null) {
                        interstitialAd = new InterstitialAd(activityRef.get());
                        interstitialAd.setListener(new InterstitialEventListener(MA2BidmachineAdapterInterstitial.this));
                        interstitialAd.load(request);
                    }
                } else {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // The fixed code -9999 takes the place of an SDK error code, because no
                        // BMError exists on this path.
                        jsonObject.put(StringDecryptor.decrypt(""), -9999);
                        jsonObject.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    } catch (Exception ignore) {
                    }
                    adapterListener.onAdLoadFailed(MA2BidmachineAdapterInterstitial.this, jsonObject.toString());
                }
            }

            @Override
            public final void onRequestFailed(@NonNull InterstitialRequest request, @NonNull BMError bmError) {
                JSONObject jsonObject = new JSONObject();
                try {
                    // This uses the same JSON shape as InterstitialEventListener's load failures,
                    // so adapterListener gets one format for auction errors and ad load errors.
                    jsonObject.put(StringDecryptor.decrypt(""), bmError.getCode());
                    jsonObject.put(StringDecryptor.decrypt(""), bmError.getMessage());
                } catch (Exception ignore) {
                }
                adapterListener.onAdLoadFailed(MA2BidmachineAdapterInterstitial.this, jsonObject.toString());
            }
        });

        interstitialRequest = requestBuilder.build();
        // Without a live activity, the built request is kept in interstitialRequest but never
        // sent, so no request callback follows.
        if (activityRef.get() != null) interstitialRequest.request(activityRef.get());
    }
}
