/*
 * Loads and shows an interstitial through the Google Mobile Ads InterstitialAd API, and reports
 * its events straight to the base class's notify methods. A successful load stores the ad in
 * interstitialAd, which isReady checks, wires its full-screen callback and then calls
 * notifyLoaded. A failed load clears the field and reports the error. doShow empties the field
 * before showing, so each loaded ad is shown once and the next show needs a fresh doLoad.
 */
package app.ads;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.core.AdError2;

/** An interstitial from one AdMob ad unit (mdt 2). */
public final class StandardInterstitial extends AdBase {
    @Nullable
    public InterstitialAd interstitialAd;

    public StandardInterstitial(@NonNull String adUnitId, @NonNull Activity activity) {
        super(adUnitId, activity);
    }

    @Override
    public final boolean isReady() {
        return interstitialAd != null;
    }

    @Override
    public final void doLoad() {
        // The start time for the load latency, set before the request goes out.
        loadStartTime = System.currentTimeMillis();
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                // Set before notifyLoaded, so a listener that shows the ad at once still gets the
                // shown, clicked and closed events.
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        notifyShown();
                    }

                    @Override
                    public void onAdClicked() {
                        notifyClicked();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError error) {
                        notifyShowFailed(new AdError2(error.getCode(), error.getMessage()));
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        notifyClosed();
                    }
                });
                notifyLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // Drops an ad left from an earlier load, so isReady is false after a failed
                // reload.
                interstitialAd = null;
                notifyLoadFailed(new AdError2(error.getCode(), error.getMessage()));
            }
        });
    }

    @Override
    public final void doShow(String placement) {
        InterstitialAd ad = interstitialAd;
        // Cleared before show, so isReady turns false as soon as the show starts.
        interstitialAd = null;
        ad.show(activity);
    }

    @Override
    public final void release() {
        interstitialAd = null;
    }
}
