/*
 * Adapts a RewardVideoAd from the waterfall package to AdBase. Load, show and readiness calls are
 * forwarded to that instance. Its AdListener2 events are mapped one-to-one onto the AbstractAd
 * handle* methods, and an ImpressionReporter is installed as its callback. setupListeners must run
 * after rewardedAd is assigned, which the constructor ensures.
 */
package ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import ad.waterfall.RewardVideoAd;

import ads.core.AdControllerBase;
import ads.core.AdError2;
import ads.core.AdListener2;

public final class GenericRewardedAd extends AdBase {
    public static final int DEFAULT_FLAG = 0;
    @NonNull public final RewardVideoAd rewardedAd;


    public GenericRewardedAd(@NonNull String placementId, @NonNull Activity activity) {
        super(placementId, activity);
        this.rewardedAd = RewardVideoAd.getInstance(placementId, activity);
        setupListeners();
    }

    @Override
    public final void doShow(String placement) {
        // The show runs asynchronously; its outcome comes back through onAdShown, onAdOpened or
        // onShowFailed.
        rewardedAd.showAdAsync(placement);
    }

    @Override
    public final boolean isReady() {
        return rewardedAd.isAdReady();
    }

    @Override
    public final void doLoad() {
        rewardedAd.loadAd();
    }

    /**
     * The destroy happens only while a session exists. session is cleared first, so a second
     * release call does nothing.
     */
    @Override
    public final void release() {
        RewardVideoAd ad = rewardedAd;
        if (ad.session != null) {
            ad.session = null;
            ad.destroy();
        }
    }



    public final void setupListeners() {
        rewardedAd.listener = new AdListener2() {
            @Override
            public final void onAdLoaded(@NonNull AdControllerBase ad) {
                GenericRewardedAd.this.handleLoaded();
            }

            @Override
            public final void onAdShown(@NonNull AdControllerBase ad) {
                GenericRewardedAd.this.handleShown();
            }

            @Override
            public final void onAdOpened(@NonNull AdControllerBase ad) {
                GenericRewardedAd.this.handleOpened();
            }

            @Override
            public final void onAdClosed(@NonNull AdControllerBase ad) {
                GenericRewardedAd.this.handleClosed();
            }

            @Override
            public final void onAdClicked(@NonNull AdControllerBase ad) {
                GenericRewardedAd.this.handleClicked();
            }

            // The ready event is what triggers handleRewarded here, so the reward hook depends on
            // this callback.
            @Override
            public final void onAdReady(@NonNull AdControllerBase ad) {
                GenericRewardedAd.this.handleRewarded();
            }

            @Override
            public final void onError(@NonNull String placementId, @NonNull AdError2 error) {
                GenericRewardedAd.this.handleError(error);
            }

            @Override
            public final void onShowFailed(@NonNull AdControllerBase ad, @NonNull AdError2 error) {
                GenericRewardedAd.this.handleShowFailed(error);
            }
        };
        // Impression reporting goes through the waterfall callback, not through this listener.
        rewardedAd.callback = new ImpressionReporter();
    }


}
