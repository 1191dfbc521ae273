/*
 * Loads AdMob banners into an AdView for the waterfall. loadAd rejects a missing unit id, creates
 * the view from the held activity, applies a size when one was set, forwards AdListener events to
 * adapterListener and records paid values into postPriority before sending the request.
 * getBannerView hands the view out for placement and destroyBannerView releases it.
 */
package com.calratec.sdk.ma2.adapters.admob;

import ad.waterfall.AdEventListener;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calratec.sdk.ma2.adapters.MA2BaseAdapter;
import com.calratec.sdk.ma2.adapters.MA2BaseAdapter.ReadyCallback;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.solbevio.puzzlegame.fc.StringDecryptor;

import org.json.JSONObject;

public final class MA2AdmobAdapterBanner extends MA2BaseAdapter {
    public @Nullable AdView adView = null;

    public MA2AdmobAdapterBanner(@NonNull Activity activity, @NonNull MA2AdapterInfo adapterInfo, @NonNull AdEventListener corenetCallback) {
        super(activity, adapterInfo, corenetCallback);
    }

    @Override
    public @Nullable String getCreativeID(){
        // Null until a view exists and the SDK has attached response info.
        if(adView != null){
            ResponseInfo responseInfo = adView.getResponseInfo();
            if(responseInfo != null){
                return responseInfo.getResponseId();
            }
        }
        return null;
    }

    @Override
    public final void loadAd() {

        // A null or empty unit id fails at once with code -9999, without creating a view.
        if (null == adapterInfo.id || adapterInfo.id.isEmpty()) {
            JSONObject jb = new JSONObject();
            try {
                jb.put(StringDecryptor.decrypt(""), -9999);
                jb.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            } catch (Exception ignored) {}

            adapterListener.onAdLoadFailed(this, jb.toString());
            return;
        }

        try {
            //get ad unit id
            final String id;
            // Test mode replaces the configured unit id with a fixed one from StringDecryptor.
            if (isOpenTestMode) {
                id = StringDecryptor.decrypt("");
            } else {
                id = adapterInfo.id;
            }

            //init Admob
            adView = new AdView(activityRef.get());
            // The unit id must be on the view before loadAd is called.
            adView.setAdUnitId(id);

            // Both dimensions must have been set; the casts truncate, so 320.7 by 50.0 becomes 320
            // by 50.
            if (-1 != adWidth && -1 != adHeight) {
                AdSize adaptiveSize = new AdSize((int) adWidth, (int) adHeight);
                adView.setAdSize(adaptiveSize);
            }

            // Click and close events are forwarded; impression and opened only call the base
            // class.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    adapterListener.onAdClicked(MA2AdmobAdapterBanner.this);
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    adapterListener.onAdClosed(MA2AdmobAdapterBanner.this);
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // The SDK's error code and message are packed into a JSON string for the
                    // waterfall.
                    super.onAdFailedToLoad(loadAdError);
                    //callback error
                    JSONObject jb = new JSONObject();
                    try {
                        jb.put(StringDecryptor.decrypt(""), loadAdError.getCode());
                        jb.put(StringDecryptor.decrypt(""), loadAdError.getMessage());
                    } catch (Exception ignored) {}
                    adapterListener.onAdLoadFailed(MA2AdmobAdapterBanner.this, jb.toString());
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    //callback success
                    adapterListener.onAdLoaded(MA2AdmobAdapterBanner.this);
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            });

            //add revenue listener
            postPriority = MJ_POST_PRIORITY_STATUS_WAITING;
            // postPriority is set to WAITING before this listener is attached, so between the
            // request and the first paid event it reads -1; the reported micros are then cast to
            // int.
            adView.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(@NonNull AdValue adValue) {
                    //cpm信息
                    postPriority = (int)adValue.getValueMicros();
                }
            });

            //load ad
            final AdRequest adRequest = new AdRequest.Builder().build();
            // The request is asynchronous; success or failure arrives through the AdListener set
            // above.
            adView.loadAd(adRequest);
        } catch (Exception e) {
            // Any exception while building or requesting the view is reported as code -9999 with
            // the exception message appended.
            e.printStackTrace();

            JSONObject jb = new JSONObject();
            try {
                jb.put(StringDecryptor.decrypt(""), -9999);
                jb.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + e.getMessage());
            } catch (Exception ignored) {}

            adapterListener.onAdLoadFailed(this, jb.toString());
        }
    }

    @Override
    public final void checkAvailability(@NonNull ReadyCallback readyCallback) {
        // Answers true synchronously, so checkAndInitSDK marks the network INIT_SUCCESS within the
        // same call.
        readyCallback.onResult(true);
    }

    @Override
    public @Nullable View getBannerView() {
        // Null before loadAd; after it, the view is returned even while the request is still
        // pending.
        return adView;
    }

    @Override
    public void destroyBannerView() {
        // The view reference is kept after destroy, so getBannerView still returns it.
        if (adView != null) adView.destroy();
    }
}
