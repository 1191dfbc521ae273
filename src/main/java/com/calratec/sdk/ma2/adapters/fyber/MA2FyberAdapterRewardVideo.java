/*
 * Wraps an Inneractive full-screen rewarded video behind the MA2BaseAdapter contract.
 * checkAvailability reads a token from adapterInfo.info and starts InneractiveAdManager, and hands
 * the readyCallback to an InitListener. loadAd builds a video content controller inside a
 * full-screen unit controller, attaches event and reward listeners, creates an ad spot and
 * requests an ad for adapterInfo.id, and the spot's request listener reports load success or
 * failure. show plays the spot's selected unit controller only when the spot is ready, and
 * impressions store the creative id that getCreativeID returns. Calls are expected in the order
 * checkAvailability, loadAd, wait for onAdLoaded, then show.
 */
package com.calratec.sdk.ma2.adapters.fyber;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ad.waterfall.AdEventListener;

import com.calratec.sdk.ma2.adapters.MA2BaseAdapter;
import com.fyber.inneractive.sdk.external.ImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.InneractiveFullScreenAdRewardedListener;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListenerWithImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.solbevio.puzzlegame.fc.StringDecryptor;

import java.util.HashMap;

import init.InitListener;

import org.json.JSONObject;

public final class MA2FyberAdapterRewardVideo extends MA2BaseAdapter {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Stays null until an impression arrives with impression data; loadAd does not clear it, so
     * after a reload it can still hold the previous ad's value.
     */
    @Nullable
    public String creativeId;

    /**
     * Replaced by each loadAd call; while null, isReady returns false and show reports a failure.
     */
    @Nullable
    public InneractiveAdSpot adSpot = null;

    /**
     * Rebuilt by each loadAd and added to the new spot as its only unit controller.
     */
    @Nullable
    public InneractiveFullscreenUnitController fullscreenUnitController = null;

    public MA2FyberAdapterRewardVideo(@NonNull Activity activity, @NonNull MA2AdapterInfo adapterInfo, @NonNull AdEventListener adapterListener) {
        super(activity, adapterInfo, adapterListener);
        this.creativeId = null;
    }

    @Override
    @Nullable
    public String getCreativeID() {
        return this.creativeId;
    }

    @Override
    public boolean isReady() {
        InneractiveAdSpot inneractiveAdSpot = this.adSpot;
        if (inneractiveAdSpot != null) {
            return inneractiveAdSpot.isReady();
        }
        return false;
    }

    @Override
    public void show() {
        // Fails at once when loadAd never ran or the activity reference yields null, because there
        // is nothing to show or no activity to show it in.
        if (this.adSpot == null || this.activityRef.get() == null) {
            this.adapterListener.onAdShowFailed(this, StringDecryptor.decrypt(""));
        } else if (this.adSpot.isReady()) {
            ((InneractiveFullscreenUnitController) this.adSpot.getSelectedUnitController()).show(this.activityRef.get());
        } else {
            this.adapterListener.onAdShowFailed(this, StringDecryptor.decrypt(""));
        }
    }

    @Override
    public final void checkAvailability(@NonNull MA2BaseAdapter.ReadyCallback readyCallback) {
        // A missing info map, a missing or empty token, or any exception (such as a value that is
        // not a String) each report false.
        HashMap info = this.adapterInfo.info;
        if (info != null) {
            try {
                String token = (String) info.get(StringDecryptor.decrypt(""));
                if (token == null || token.isEmpty()) {
                    readyCallback.onResult(false);
                } else {
                    // The readyCallback goes to InitListener along with this adapter, so the
                    // answer comes from that listener rather than from this method.
                    InneractiveAdManager.initialize(this.activityRef.get(), token, new InitListener(this, readyCallback));
                }
            } catch (Exception e) {
                readyCallback.onResult(false);
            }
        } else {
            readyCallback.onResult(false);
        }
    }

    @Override
    public final void loadAd() {
        String str = this.adapterInfo.id;
        // A null or empty spot id skips the SDK and fails at once with code -9999.
        if (str != null && !str.isEmpty()) {
            InneractiveFullscreenVideoContentController videoContentController = new InneractiveFullscreenVideoContentController();
            this.fullscreenUnitController = new InneractiveFullscreenUnitController();
            this.fullscreenUnitController.addContentController(videoContentController);
            // Maps the SDK's display events onto adapterListener calls for this adapter.
            this.fullscreenUnitController.setEventsListener(new InneractiveFullscreenAdEventsListenerWithImpressionData() {
                @Override
                public final void onAdClicked(InneractiveAdSpot inneractiveAdSpot) {
                    MA2FyberAdapterRewardVideo.this.adapterListener.onAdClicked(MA2FyberAdapterRewardVideo.this);
                }

                @Override
                public final void onAdImpression(InneractiveAdSpot inneractiveAdSpot) {
                }

                @Override
                public final void onAdImpression(InneractiveAdSpot inneractiveAdSpot, ImpressionData impressionData) {
                    if (impressionData != null) {
                        // The creative id is stored before onAdShown so that a listener calling
                        // getCreativeID from that callback already sees it.
                        MA2FyberAdapterRewardVideo.this.creativeId = impressionData.getCreativeId();
                    }
                    MA2FyberAdapterRewardVideo.this.adapterListener.onAdShown(MA2FyberAdapterRewardVideo.this);
                }

                @Override
                public final void onAdWillOpenExternalApp(InneractiveAdSpot inneractiveAdSpot) {
                }

                @Override
                public final void onAdWillCloseInternalBrowser(InneractiveAdSpot inneractiveAdSpot) {
                }

                @Override
                public final void onAdEnteredErrorState(InneractiveAdSpot inneractiveAdSpot, InneractiveUnitController.AdDisplayError adDisplayError) {
                    String decrypt = StringDecryptor.decrypt("");
                    // A null display error falls back to the StringDecryptor default text, which
                    // is then appended to a fixed prefix.
                    String message = adDisplayError != null ? adDisplayError.getMessage() : decrypt;
                    MA2FyberAdapterRewardVideo.this.adapterListener.onAdShowFailed(MA2FyberAdapterRewardVideo.this, StringDecryptor.decrypt("") + message);
                }

                @Override
                public final void onAdDismissed(InneractiveAdSpot inneractiveAdSpot) {
                    MA2FyberAdapterRewardVideo.this.adapterListener.onAdClosed(MA2FyberAdapterRewardVideo.this);
                }
            });
            this.fullscreenUnitController.setRewardedListener(new InneractiveFullScreenAdRewardedListener() {
                @Override
                public final void onAdRewarded(InneractiveAdSpot inneractiveAdSpot) {
                    MA2FyberAdapterRewardVideo.this.adapterListener.onAdRewarded(MA2FyberAdapterRewardVideo.this);
                }
            });
            // Each load gets a new spot that replaces any spot from an earlier load.
            this.adSpot = InneractiveAdSpotManager.get().createSpot();
            this.adSpot.addUnitController(this.fullscreenUnitController);
            this.adSpot.setRequestListener(new InneractiveAdSpot.RequestListener() {
                @Override
                public final void onInneractiveSuccessfulAdRequest(InneractiveAdSpot inneractiveAdSpot) {
                    MA2FyberAdapterRewardVideo.this.adapterListener.onAdLoaded(MA2FyberAdapterRewardVideo.this);
                }

                @Override
                public final void onInneractiveFailedAdRequest(InneractiveAdSpot inneractiveAdSpot, InneractiveErrorCode inneractiveErrorCode) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // The error is sent as the enum's ordinal, so its number depends on the
                        // declaration order of InneractiveErrorCode.
                        jsonObject.put(StringDecryptor.decrypt(""), inneractiveErrorCode.ordinal());
                    } catch (Exception e) {
                    }
                    MA2FyberAdapterRewardVideo.this.adapterListener.onAdLoadFailed(MA2FyberAdapterRewardVideo.this, jsonObject.toString());
                }
            });
            this.adSpot.requestAd(new InneractiveAdRequest(this.adapterInfo.id));
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                // -9999 marks a local failure and cannot collide with an SDK ordinal, which is
                // never negative.
                jsonObject.put(StringDecryptor.decrypt(""), -9999);
                jsonObject.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            } catch (Exception e) {
            }
            this.adapterListener.onAdLoadFailed(this, jsonObject.toString());
        }
    }
}
