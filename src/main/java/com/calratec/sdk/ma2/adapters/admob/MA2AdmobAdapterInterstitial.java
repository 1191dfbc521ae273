/*
 * Loads and shows AdMob interstitials for the waterfall. loadAd clears any held ad and calls
 * InterstitialAd.load; on success the callback stores the ad, attaches the full-screen and
 * paid-event callbacks and then notifies adapterListener, and on failure it clears the ad and
 * reports a JSON error. isReady is true only while an ad is stored, and show uses that ad with the
 * held activity.
 */
package com.calratec.sdk.ma2.adapters.admob;

import ad.waterfall.AdEventListener;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calratec.sdk.ma2.adapters.MA2BaseAdapter;
import com.calratec.sdk.ma2.adapters.MA2BaseAdapter.ReadyCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.solbevio.puzzlegame.fc.StringDecryptor;
import com.safedk.android.internal.special.SpecialsBridge;

import org.json.JSONObject;

final public class MA2AdmobAdapterInterstitial extends MA2BaseAdapter {
    public @Nullable
    InterstitialAd interstitialAd = null;

    public MA2AdmobAdapterInterstitial(@NonNull Activity activity, @NonNull MA2AdapterInfo adapterInfo, @NonNull AdEventListener corenetCallback) {
        super(activity, adapterInfo, corenetCallback);
    }

    @Override
    public @Nullable
    String getCreativeID() {
        if (interstitialAd != null) {
            // Only reached once a loaded ad is stored.
            return interstitialAd.getResponseInfo().getResponseId();
        }
        return null;
    }

    @Override
    public final void loadAd() {

        // A null or empty unit id fails at once with code -9999 and no request is made.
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

            // The held ad is cleared before the request, so isReady stays false until a new load
            // succeeds.
            final AdRequest adRequest = new AdRequest.Builder().build();

            //clear
            interstitialAd = null;

            // load Admob interstitial
            InterstitialAd.load(
                    activityRef.get(),
                    id,
                    adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                            super.onAdFailedToLoad(loadAdError);

                            // reset
                            interstitialAd = null;

                            //callback error
                            JSONObject jb = new JSONObject();
                            try {
                                jb.put(StringDecryptor.decrypt(""), loadAdError.getCode());
                                jb.put(StringDecryptor.decrypt(""), loadAdError.getMessage());
                            } catch (Exception ignored) {}
                            adapterListener.onAdLoadFailed(MA2AdmobAdapterInterstitial.this, jb.toString());
                        }

                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd ad) {
                            super.onAdLoaded(ad);

                            // Unlike the banner, WAITING is set only after a successful load.
                            postPriority = MJ_POST_PRIORITY_STATUS_WAITING;

                            //set interstitialAd
                            interstitialAd = ad;
                            // Both callbacks get this adapter and are attached before listeners
                            // are told of the load, so an immediate show already has them in
                            // place.
                            interstitialAd.setFullScreenContentCallback(new AdmobInterstitialCallback(MA2AdmobAdapterInterstitial.this));
                            interstitialAd.setOnPaidEventListener(new PaidEventCallback(MA2AdmobAdapterInterstitial.this));

                            //callback success
                            adapterListener.onAdLoaded(MA2AdmobAdapterInterstitial.this);
                        }
                    });
        } catch (Exception e) {
            // Exceptions thrown while starting the load are reported as code -9999 with the
            // exception message appended.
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
        // Answers true synchronously, so the network is marked INIT_SUCCESS right away.
        readyCallback.onResult(true);
    }


    @Override
    public boolean isReady() {
        // True from a successful load until the next loadAd or a failed load clears the ad.
        return interstitialAd != null;
    }

    @Override
    public void show() {
        // Showing needs both a loaded ad and a live activity; otherwise the failure goes to
        // onAdShowFailed and nothing is shown.
        if (null == interstitialAd || null == activityRef.get()) {
            adapterListener.onAdShowFailed(MA2AdmobAdapterInterstitial.this, StringDecryptor.decrypt(""));
            return;
        }

        // The stored ad and the activity are passed to SpecialsBridge.interstitialAdShow, which
        // shows the ad.
        SpecialsBridge.interstitialAdShow(interstitialAd, activityRef.get());
    }
}
