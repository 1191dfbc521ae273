/*
 * Loads and shows a Fyber (Inneractive) fullscreen video interstitial. loadAd builds a fullscreen
 * unit controller holding a video content controller and attaches its event listener. It then
 * creates a spot, adds the controller, sets the request listener and requests the ad. isReady and
 * show both go through the spot. Clicks, dismissal, impressions and display errors map to
 * adapterListener calls, and the impression that carries data also records creativeId.
 * checkAvailability initializes InneractiveAdManager with an app id from adapterInfo.info and
 * reports through FyberInterstitialInitListener.
 */
package com.calratec.sdk.ma2.adapters.fyber;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ad.waterfall.AdEventListener;

import com.calratec.sdk.ma2.adapters.MA2BaseAdapter;
import com.calratec.sdk.ma2.adapters.MA2BaseAdapter.ReadyCallback;
import com.fyber.inneractive.sdk.external.ImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListenerWithImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.solbevio.puzzlegame.fc.StringDecryptor;

import callbacks.FyberInterstitialInitListener;

import org.json.JSONObject;

public final class MA2FyberAdapterInterstitial extends MA2BaseAdapter {
    public static final int ADAPTER_ID;
    /**
     * Replaced on each loadAd call past the id check. It is the only unit controller added to the
     * spot, which show relies on when casting.
     */
    @Nullable
    public InneractiveFullscreenUnitController fullscreenController;
    /**
     * Null until the first loadAd with a valid id, so isReady and show treat null as not loaded.
     */
    @Nullable
    public InneractiveAdSpot spot;
    /**
     * Updated only by the impression callback carrying ImpressionData; it keeps its previous value
     * when that data is null.
     */
    @Nullable
    public String creativeId;

    static {
        ADAPTER_ID = 0;
    }

    public MA2FyberAdapterInterstitial(@NonNull final Activity ctx, @NonNull final MA2AdapterInfo info, @NonNull final AdEventListener l) {
        super(ctx, info, l);
    }

    @Override
    @Nullable
    public String getCreativeID() {
        return creativeId;
    }

    @Override
    public boolean isReady() {
        // Before any load the result is false; afterwards it is whatever the spot reports.
        boolean realResult = false;
        if (null != spot) {
            realResult = spot.isReady();
        }
        return realResult;
    }

    @Override
    public void show() {
        // A missing spot or a collected activity fails the show synchronously instead of throwing.
        if (null == spot || null == activityRef.get()) {
            adapterListener.onAdShowFailed(MA2FyberAdapterInterstitial.this, StringDecryptor.decrypt(""));
            return;
        }
        if (spot.isReady()) {
            // The cast holds because fullscreenController, added in loadAd, is the spot's only
            // unit controller.
            InneractiveFullscreenUnitController selectedUnitController = (InneractiveFullscreenUnitController)spot.getSelectedUnitController();
            selectedUnitController.show(activityRef.get());
        } else {
            // A spot that exists but is not ready, for example while a request is still pending,
            // also fails through onAdShowFailed.
            adapterListener.onAdShowFailed(MA2FyberAdapterInterstitial.this, StringDecryptor.decrypt(""));
        }
    }

    @Override
    public final void loadAd() {
        // A missing or empty placement id fails before any controller or spot is created. The
        // error JSON carries -9999 and a decrypted message under decrypted keys.
        if (null == adapterInfo.id || adapterInfo.id.isEmpty()) {
            JSONObject err = new JSONObject();
            try {
                err.put(StringDecryptor.decrypt(""), -9999);
                err.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            } catch (Exception e) {
            }
            adapterListener.onAdLoadFailed(this, err.toString());
            return;
        }
        // The video content controller must be added before the unit controller joins the spot, so
        // the spot can play video results.
        final InneractiveFullscreenVideoContentController contentController = new InneractiveFullscreenVideoContentController();
        fullscreenController = new InneractiveFullscreenUnitController();
        fullscreenController.addContentController(contentController);
        fullscreenController.setEventsListener(new InneractiveFullscreenAdEventsListenerWithImpressionData() {
            // This variant reports nothing; onAdShown comes only from the ImpressionData variant
            // below.
            @Override
            public void onAdImpression(final InneractiveAdSpot inneractiveAdSpot) {

            }

            @Override
            public void onAdClicked(final InneractiveAdSpot inneractiveAdSpot) {
                adapterListener.onAdClicked(MA2FyberAdapterInterstitial.this);
            }

            @Override
            public void onAdWillOpenExternalApp(final InneractiveAdSpot inneractiveAdSpot) {

            }

            @Override
            public void onAdEnteredErrorState(final InneractiveAdSpot adSpot, final InneractiveUnitController.AdDisplayError error) {
                // The decrypted default is used only when the SDK passes a null error; either way
                // the text gets a decrypted prefix.
                String msg = StringDecryptor.decrypt("");
                if (error != null) msg = error.getMessage();
                adapterListener.onAdShowFailed(MA2FyberAdapterInterstitial.this, StringDecryptor.decrypt("")+msg);
            }

            @Override
            public void onAdWillCloseInternalBrowser(final InneractiveAdSpot inneractiveAdSpot) {

            }

            @Override
            public void onAdDismissed(final InneractiveAdSpot inneractiveAdSpot) {
                adapterListener.onAdClosed(MA2FyberAdapterInterstitial.this);
            }

            @Override
            public void onAdImpression(InneractiveAdSpot inneractiveAdSpot, ImpressionData impressionData) {
                if(impressionData != null) {
                    creativeId = impressionData.getCreativeId();
                }

                // onAdShown fires even when impressionData is null, in which case creativeId is
                // not updated.
                adapterListener.onAdShown(MA2FyberAdapterInterstitial.this);
            }
        });

        // The spot is created only after the controller is fully configured, then receives the
        // controller before its request listener is set and the ad is requested.
        spot = InneractiveAdSpotManager.get().createSpot();
        spot.addUnitController(fullscreenController);
        spot.setRequestListener(new InneractiveAdSpot.RequestListener(){

            @Override
            public void onInneractiveSuccessfulAdRequest(final InneractiveAdSpot adSpot) {
                // Only loading is reported here; readiness for show is checked later through
                // spot.isReady.
                adapterListener.onAdLoaded(MA2FyberAdapterInterstitial.this);
            }

            @Override
            public void onInneractiveFailedAdRequest(final InneractiveAdSpot adSpot, final InneractiveErrorCode error) {
                JSONObject err = new JSONObject();
                try {
                    // Only the enum ordinal is sent, so the number depends on the declaration
                    // order of InneractiveErrorCode. A failing put leaves the JSON empty.
                    err.put(StringDecryptor.decrypt(""), error.ordinal());
                } catch (Exception e) {
                }
                adapterListener.onAdLoadFailed(MA2FyberAdapterInterstitial.this, err.toString());
            }
        });

        final InneractiveAdRequest request = new InneractiveAdRequest(adapterInfo.id);
        // The request is asynchronous, and its outcome arrives through the request listener set
        // above.
        spot.requestAd(request);
    }

    @Override
    public final void checkAvailability(@NonNull final ReadyCallback cb) {
        if (adapterInfo.info == null) {
            cb.onResult(false);
            return;
        }
        try {
            // A null info map is already handled; a non-String value throws ClassCastException,
            // which becomes a false result below.
            final String appId = (String) adapterInfo.info.get(StringDecryptor.decrypt(""));
            if (null == appId || appId.isEmpty()) {
                cb.onResult(false);
                return;
            }
            // The answer for cb comes later from FyberInterstitialInitListener rather than from
            // this method.
            InneractiveAdManager.initialize(activityRef.get(), appId, new FyberInterstitialInitListener(MA2FyberAdapterInterstitial.this, cb));
        } catch (Exception e) {
            cb.onResult(false);
        }
    }
}
