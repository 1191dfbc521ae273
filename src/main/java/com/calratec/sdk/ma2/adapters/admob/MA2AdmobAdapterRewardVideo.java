/*
 * Loads and shows a Google Mobile Ads rewarded ad as one adapter in the waterfall. loadAd checks
 * the unit id, substitutes a fixed test unit in test mode, and starts RewardedAd.load. On success
 * the load callback stores the ad, attaches AdmobRewardVideoCallback and a paid-event listener,
 * and reports onAdLoaded; on failure it reports onAdLoadFailed with a JSON payload. The rewardedAd
 * field is the shared state: non-null means ready, show() uses it, and the callback class clears
 * it on dismissal or show failure through the static accessors below.
 */
package com.calratec.sdk.ma2.adapters.admob;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calratec.sdk.ma2.adapters.MA2BaseAdapter;
import com.calratec.sdk.ma2.adapters.MA2BaseAdapter.ReadyCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.solbevio.puzzlegame.fc.StringDecryptor;
import com.safedk.android.internal.special.SpecialsBridge;

import ad.waterfall.AdEventListener;

import org.json.JSONObject;

public final class MA2AdmobAdapterRewardVideo extends MA2BaseAdapter {
    public static final int DEFAULT_INDEX = 0;

    @Nullable
    public RewardedAd rewardedAd = null;

    public MA2AdmobAdapterRewardVideo(@NonNull final Activity currentActivity, @NonNull final MA2AdapterInfo adInfo, @NonNull AdEventListener sonomaAdAdapterListener) {
        super(currentActivity, adInfo, sonomaAdAdapterListener);
    }

    public static RewardedAd getRewardedAd(MA2AdmobAdapterRewardVideo video) {
        return video.rewardedAd;
    }

    /**
     * This and the other listener getters all return the same adapterListener.
     */
    public static AdEventListener getLoadFailListener(MA2AdmobAdapterRewardVideo video) {
        return video.adapterListener;
    }

    /**
     * Puts postPriority back to MJ_POST_PRIORITY_STATUS_WAITING; the load callback calls it on
     * each successful load.
     */
    public static void resetLoadState(MA2AdmobAdapterRewardVideo video) {
        video.postPriority = MJ_POST_PRIORITY_STATUS_WAITING;
    }

    public static AdEventListener getClickListener(MA2AdmobAdapterRewardVideo video) {
        return video.adapterListener;
    }

    public static AdEventListener getShowFailListener(MA2AdmobAdapterRewardVideo video) {
        return video.adapterListener;
    }

    public static AdEventListener getDismissListener(MA2AdmobAdapterRewardVideo video) {
        return video.adapterListener;
    }

    public static AdEventListener getShowListener(MA2AdmobAdapterRewardVideo video) {
        return video.adapterListener;
    }

    public static AdEventListener getLoadListener(MA2AdmobAdapterRewardVideo video) {
        return video.adapterListener;
    }

    public static void setRewardedAd(MA2AdmobAdapterRewardVideo video, RewardedAd ad) {
        video.rewardedAd = ad;
    }

    /**
     * Writes postPriority with whatever state the caller passes, without checking it.
     */
    public static void setLoadState(MA2AdmobAdapterRewardVideo video, int state) {
        video.postPriority = state;
    }

    @Nullable
    @Override
    public String getCreativeID() {
        // Returns the response id of the held ad as the creative id, or null when no ad is held.
        String creativeId = null;
        if (rewardedAd != null) {
            ResponseInfo responseInfo = rewardedAd.getResponseInfo();
            creativeId = responseInfo.getResponseId();
        }
        return creativeId;
    }

    @Override
    public final void loadAd() {
        // A null or empty unit id skips the request entirely and reports failure at once in the
        // else branch.
        if (adapterInfo.id != null && !adapterInfo.id.isEmpty()) {
            try {
                String adUnitID = adapterInfo.id;

                // In test mode the configured unit id is replaced by a fixed one from
                // StringDecryptor.
                if (isOpenTestMode) {
                    adUnitID = StringDecryptor.decrypt("");
                }
                AdRequest adRequest = new AdRequest.Builder().build();
                // Cleared before the request so isReady() is false for the whole load and show()
                // cannot pick up the previous ad.
                rewardedAd = null;
                RewardedAd.load(activityRef.get(), adUnitID, adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        rewardedAd = null;
                        JSONObject jsonObject = new JSONObject();
                        try {
                            // The SDK's error code and message go under two keys from
                            // StringDecryptor; if a put throws, the partly filled object is still
                            // reported.
                            jsonObject.put(StringDecryptor.decrypt(""), loadAdError.getCode());
                            jsonObject.put(StringDecryptor.decrypt(""), loadAdError.getMessage());
                        } catch (Exception e) {
                        }
                        adapterListener.onAdLoadFailed(MA2AdmobAdapterRewardVideo.this, jsonObject.toString());
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        super.onAdLoaded(rewardedAd);
                        // postPriority is reset before the ad is stored and the listener notified,
                        // so the listener sees the waiting state.
                        resetLoadState(MA2AdmobAdapterRewardVideo.this);
                        MA2AdmobAdapterRewardVideo.this.rewardedAd = rewardedAd;

                        // Both listeners are attached before onAdLoaded fires, so a show started
                        // from the listener already routes its events back to this adapter.
                        MA2AdmobAdapterRewardVideo.this.rewardedAd.setFullScreenContentCallback(new AdmobRewardVideoCallback(MA2AdmobAdapterRewardVideo.this));
                        MA2AdmobAdapterRewardVideo.this.rewardedAd.setOnPaidEventListener(new AdmobRewardVideoPaidEventListener(MA2AdmobAdapterRewardVideo.this));
                        adapterListener.onAdLoaded(MA2AdmobAdapterRewardVideo.this);
                    }
                });
            } catch (Exception e) {
                // An exception thrown while building the request or starting the load becomes
                // onAdLoadFailed, with code -9999 and the exception message after a fixed prefix.
                e.printStackTrace();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(StringDecryptor.decrypt(""), -9999);
                    jsonObject.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + e.getMessage());
                } catch (Exception e2) {
                }
                adapterListener.onAdLoadFailed(MA2AdmobAdapterRewardVideo.this, jsonObject.toString());
            }
        } else {
            // Empty-id failure: code -9999 with a fixed message, reported without any SDK call.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecryptor.decrypt(""), -9999);
                jsonObject.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            } catch (Exception e) {
            }
            adapterListener.onAdLoadFailed(MA2AdmobAdapterRewardVideo.this, jsonObject.toString());
        }
    }

    @Override
    public final void checkAvailability(@NonNull ReadyCallback readyCallback) {
        // Reports available without checking anything.
        readyCallback.onResult(true);
    }

    @Override
    public boolean isReady() {
        return rewardedAd != null;
    }

    @Override
    public void show() {
        // Needs both a held ad and a live activity; otherwise onAdShowFailed fires with a fixed
        // message and nothing is shown.
        if (rewardedAd != null && activityRef.get() != null) {
            // The show goes through SpecialsBridge.rewardedAdShow; only the earned reward is
            // reported here, while shown, click and close events arrive through
            // AdmobRewardVideoCallback.
            SpecialsBridge.rewardedAdShow(rewardedAd, activityRef.get(), new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    adapterListener.onAdRewarded(MA2AdmobAdapterRewardVideo.this);
                }
            });
        } else {
            adapterListener.onAdShowFailed(MA2AdmobAdapterRewardVideo.this, StringDecryptor.decrypt(""));
        }
    }
}
