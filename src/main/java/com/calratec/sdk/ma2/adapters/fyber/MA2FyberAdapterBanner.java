/*
 * Loads a Fyber (Inneractive) banner for one placement id and exposes it as a RelativeLayout.
 * checkAvailability reads an app id from adapterInfo.info and initializes InneractiveAdManager,
 * with the result delivered through FyberBannerInitListener. loadAd creates a spot with a view
 * unit controller, attaches event and request listeners, then requests the ad. On a successful
 * request the controller is bound to a new layout, which getBannerView returns. Impression data
 * fills creativeId, and failures reach adapterListener as JSON text or as prefixed messages.
 */
package com.calratec.sdk.ma2.adapters.fyber;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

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
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListenerWithImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.solbevio.puzzlegame.fc.StringDecryptor;

import callbacks.FyberBannerInitListener;

import org.json.JSONObject;

public final class MA2FyberAdapterBanner extends MA2BaseAdapter {
    public static final int ADAPTER_ID;
    /**
     * Created anew by each loadAd call past the id check, and null before that. destroyBannerView
     * destroys it but leaves the reference in place.
     */
    @Nullable
    public InneractiveAdSpot spot;
    @Nullable
    public InneractiveAdViewUnitController unitController;
    /**
     * Stays null if the activity was gone when the request succeeded, so getBannerView can return
     * null even after onAdLoaded.
     */
    @Nullable
    public RelativeLayout bannerLayout;
    /**
     * Set only by the impression callback that carries ImpressionData; the one-argument impression
     * callback leaves it unchanged.
     */
    @Nullable
    public String creativeId;

    static {
        ADAPTER_ID = 0;
    }

    public MA2FyberAdapterBanner(@NonNull final Activity ctx, @NonNull final MA2AdapterInfo info, @NonNull final AdEventListener l) {
        super(ctx, info, l);
    }

    @Override
    @Nullable
    public View getBannerView() {
        return bannerLayout;
    }

    @Override
    public void destroyBannerView() {
        // The spot, controller and layout fields keep their references after destroy; the next
        // loadAd replaces spot and controller with new objects.
        if (spot != null) spot.destroy();
    }

    @Override
    @Nullable
    public String getCreativeID() {
        return creativeId;
    }

    @Override
    public final void loadAd() {
        // A missing or empty placement id fails at once, before any SDK object is created. The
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
        // A fresh spot and controller replace any earlier ones held in the fields. The controller
        // must be added to the spot before the request so the spot can bind the result to it.
        spot = InneractiveAdSpotManager.get().createSpot();
        unitController = new InneractiveAdViewUnitController();
        spot.addUnitController(unitController);

        final InneractiveAdRequest adRequest = new InneractiveAdRequest(adapterInfo.id);

        unitController.setEventsListener(new InneractiveAdViewEventsListenerWithImpressionData() {
            @Override
            public void onAdEnteredErrorState(InneractiveAdSpot inneractiveAdSpot, InneractiveUnitController.AdDisplayError
                    adDisplayError) {
                // The decrypted default is used only when the SDK passes a null error; in both
                // cases the text gets a decrypted prefix.
                String msg = StringDecryptor.decrypt("");
                if (adDisplayError != null) msg = adDisplayError.getMessage();
                adapterListener.onAdShowFailed(MA2FyberAdapterBanner.this,StringDecryptor.decrypt("")+msg);
            }

            @Override
            public void onAdClicked(InneractiveAdSpot inneractiveAdSpot) {
                adapterListener.onAdClicked(MA2FyberAdapterBanner.this);
            }

            @Override
            public void onAdWillOpenExternalApp(InneractiveAdSpot inneractiveAdSpot) {

            }

            @Override
            public void onAdExpanded(InneractiveAdSpot inneractiveAdSpot) {

            }

            @Override
            public void onAdResized(InneractiveAdSpot inneractiveAdSpot) {

            }

            @Override
            public void onAdCollapsed(InneractiveAdSpot inneractiveAdSpot) {

            }

            @Override
            public void onAdWillCloseInternalBrowser(InneractiveAdSpot inneractiveAdSpot) {

            }

            @Override
            public void onAdImpression(InneractiveAdSpot inneractiveAdSpot) {

            }

            @Override
            public void onAdImpression(InneractiveAdSpot inneractiveAdSpot, ImpressionData impressionData) {
                if(impressionData != null) {
                    creativeId = impressionData.getCreativeId();
                }
            }
        });

        spot.setRequestListener(new InneractiveAdSpot.RequestListener() {
            @Override
            public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot inneractiveAdSpot) {
                // With no live activity no layout is built, yet onAdLoaded is still reported.
                if (activityRef.get() != null) {
                    bannerLayout = new RelativeLayout(activityRef.get());
                    unitController.bindView(bannerLayout);
                }
                adapterListener.onAdLoaded(MA2FyberAdapterBanner.this);
            }

            @Override
            public void onInneractiveFailedAdRequest(InneractiveAdSpot inneractiveAdSpot, InneractiveErrorCode inneractiveErrorCode) {
                JSONObject err = new JSONObject();
                try {
                    // Only the enum ordinal is sent, so the number depends on the declaration
                    // order of InneractiveErrorCode.
                    err.put(StringDecryptor.decrypt(""), inneractiveErrorCode.ordinal());
                } catch (Exception e) {
                }
                adapterListener.onAdLoadFailed(MA2FyberAdapterBanner.this, err.toString());
            }
        });
        // The request is asynchronous, and its outcome arrives through the request listener set
        // above.
        spot.requestAd(adRequest);
    }

    @Override
    public final void checkAvailability(@NonNull final ReadyCallback cb) {
        if (adapterInfo.info == null) {
            cb.onResult(false);
            return;
        }
        try {
            // A value that is not a String throws ClassCastException, which the catch below turns
            // into a false result.
            final String appId = (String) adapterInfo.info.get(StringDecryptor.decrypt(""));
            if (null == appId || appId.isEmpty()) {
                cb.onResult(false);
                return;
            }
            // The answer for cb comes later from FyberBannerInitListener rather than from this
            // method.
            InneractiveAdManager.initialize(activityRef.get(), appId, new FyberBannerInitListener(MA2FyberAdapterBanner.this, cb));
        } catch (Exception e) {
            cb.onResult(false);
        }
    }
}
