/*
 * Runs a BidMachine banner auction for a waterfall slot and turns the winning bid into a loaded
 * BannerView. checkAvailability initializes BidMachine with the source id from the slot's info
 * map. Each loadAd builds a fresh request with a price floor taken from the slot priority. A live
 * auction result records the creative id and the bid as postPriority, which getPriority then
 * prefers, and loads a new view whose events go to BannerEventListener. Auction failures and stale
 * results are reported to the listener as a JSON code and message.
 */
package com.calratec.sdk.ma2.adapters.bidmachine;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calratec.sdk.ma2.adapters.MA2BaseAdapter;
import com.calratec.sdk.ma2.adapters.MA2BaseAdapter.ReadyCallback;
import com.solbevio.puzzlegame.fc.StringDecryptor;

import io.bidmachine.BidMachine;
import io.bidmachine.PriceFloorParams;
import io.bidmachine.banner.BannerRequest;
import io.bidmachine.banner.BannerView;
import io.bidmachine.models.AuctionResult;
import io.bidmachine.utils.BMError;

import ad.waterfall.AdEventListener;

import org.json.JSONObject;

/** The waterfall's BidMachine banner: bids, then loads the won banner into a BannerView. */
public final class MA2BidmachineAdapterBanner extends MA2BaseAdapter {

    /**
     * Rebuilt on every loadAd, so a later load never carries an earlier floor or listener.
     */
    @Nullable
    public BannerRequest.Builder requestBuilder;
    @Nullable
    public BannerRequest bannerRequest;
    /**
     * Replaced after each live auction result; the previous view is destroyed first.
     */
    @Nullable
    public BannerView bannerView;
    @Nullable
    public String creativeId;

    public MA2BidmachineAdapterBanner(@NonNull Activity activity, @NonNull MA2AdapterInfo adapterInfo,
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
        // Before any bid, postPriority is 0, so the configured priority is used; after a bid of
        // 2.35 it is 2350.
        return postPriority > 0 ? postPriority : super.getPriority();
    }

    @Override
    public boolean isReady() {
        // Null until an auction succeeds; after that, readiness is the view's own canShow.
        return bannerView != null && bannerView.canShow();
    }

    @Override
    @Nullable
    public View getBannerView() {
        return bannerView;
    }

    @Override
    public void destroyBannerView() {
        if (bannerView != null) bannerView.destroy();
        // Clearing the field makes isReady false and getBannerView null until the next bid.
        bannerView = null;
    }

    @Override
    public final void checkAvailability(@NonNull ReadyCallback registerCallback) {
        if (adapterInfo.info != null) {
            try {
                String sourceId = (String) adapterInfo.info.get(StringDecryptor.decrypt(""));
                if (sourceId == null || sourceId.isEmpty()) {
                    registerCallback.onResult(false);
                } else {
                    // True is reported only from the init callback, so availability waits for
                    // BidMachine to finish initializing; test mode is switched on after the call.
                    BidMachine.initialize(activityRef.get(), sourceId, () -> registerCallback.onResult(true));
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
        requestBuilder = new BannerRequest.Builder();
        // With no priority, the request has no floor; a priority of 1500 gives a floor of 1.5.
        if (adapterInfo.priority != null) {
            // priority values are the price multiplied by 1000
            PriceFloorParams floorParams = new PriceFloorParams()
                    .addPriceFloor(adapterInfo.priority.doubleValue() / 1000.0);
            requestBuilder.setPriceFloorParams(floorParams);
        }
        requestBuilder.setListener(new BannerRequest.AdRequestListener() {
            @Override
            public final void onRequestExpired(@NonNull BannerRequest request) {
            }

            @Override
            public final void onRequestSuccess(@NonNull BannerRequest request, @NonNull AuctionResult auctionResult) {
                // Checks the request again, so a result that has expired since the auction is
                // reported as a failure.
                if (request.getAuctionResult() != null && !request.isExpired()) {
                    creativeId = auctionResult.getCreativeId();
                    // Scales the price back to priority units and truncates: 2.3456 becomes 2345.
                    postPriority = (int) (auctionResult.getPrice() * 1000);
                    if (bannerView != null) bannerView.destroy();
                    bannerView = null;
                    // If the activity is gone, no view is made and nothing reports this load to
                    // the listener.
                    if (activityRef.get() != null) {
                        bannerView = new BannerView(activityRef.get());
                        bannerView.setListener(new BannerEventListener(MA2BidmachineAdapterBanner.this));
                        // From here the load outcome is handled by BannerEventListener, not by
                        // this request listener.
                        bannerView.load(request);
                    }
                } else {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put(StringDecryptor.decrypt(""), -9999);
                        jsonObject.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    } catch (Exception ignore) {
                    }
                    adapterListener.onAdLoadFailed(MA2BidmachineAdapterBanner.this, jsonObject.toString());
                }
            }

            @Override
            public final void onRequestFailed(@NonNull BannerRequest request, @NonNull BMError bmError) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(StringDecryptor.decrypt(""), bmError.getCode());
                    jsonObject.put(StringDecryptor.decrypt(""), bmError.getMessage());
                } catch (Exception ignore) {
                }
                adapterListener.onAdLoadFailed(MA2BidmachineAdapterBanner.this, jsonObject.toString());
            }
        });

        bannerRequest = requestBuilder.build();
        // With no activity, the request is never sent, so no callback follows.
        if (activityRef.get() != null) bannerRequest.request(activityRef.get());
    }
}
