/*
 * Loads and shows a rewarded ad through the Google Mobile Ads RewardedAd API, and turns its load,
 * show, click, dismiss and reward callbacks into the base class's handle methods. doLoad stamps
 * the start time and requests an ad. On success the ad is kept in rewardedAd, which is what
 * isReady reports, and its full-screen callback is wired before handleLoaded fires. doShow takes
 * the ad out of the field before showing it, so a new doLoad is needed before the next show.
 */
package ads;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import ads.core.AdError2;

/** A rewarded ad from one AdMob ad unit (mdt 2). */
public final class StandardRewardedAd extends AdBase {
    public static final int DEFAULT_STATE = 0;
    @Nullable
    public RewardedAd rewardedAd;

    public StandardRewardedAd(@NonNull String adUnitId, @NonNull Activity activity) {
        super(adUnitId, activity);
    }

    @Override
    public final boolean isReady() {
        return rewardedAd != null;
    }

    @Override
    public final void doLoad() {
        // Stamped before the request goes out, so the load latency is measured from the moment of
        // asking.
        loadStartTime = System.currentTimeMillis();
        RewardedAd.load(activity, adUnitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
                // The callback is set before handleLoaded, so a listener that shows the ad
                // straight away already has its show, click and dismiss events routed.
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        handleShown();
                    }

                    @Override
                    public void onAdClicked() {
                        handleClicked();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError error) {
                        handleShowFailed(new AdError2(error.getCode(), error.getMessage()));
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        handleClosed();
                    }
                });
                handleLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // Drops any ad left from an earlier load, so isReady turns false after a failed
                // reload.
                rewardedAd = null;
                handleError(new AdError2(error.getCode(), error.getMessage()));
            }
        });
    }

    @Override
    public final void doShow(String placement) {
        RewardedAd ad = rewardedAd;
        // Cleared before show, so isReady is false from the moment the show starts.
        rewardedAd = null;
        // Each reward earned calls handleRewarded; the rewardItem itself is not passed on.
        ad.show(activity, rewardItem -> handleRewarded());
    }

    @Override
    public final void release() {
        rewardedAd = null;
    }
}
