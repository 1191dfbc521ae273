/*
 * Adapts an InterstitialAd2 waterfall to the AbstractAd contract. isReady, doLoad and doShow
 * delegate straight to the wrapped ad. A listener installed at construction turns the wrapped ad's
 * callbacks into this object's notify calls. The wrapped ad's callback is set to an
 * ImpressionListener, which reports the winning network and price once the waterfall finishes.
 * Both must be attached before any load, so the constructor installs them right after creating the
 * ad.
 */
package app.ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import ads.core.AdControllerBase;
import ads.core.AdError2;
import ads.core.AdListener2;

import ad.waterfall.InterstitialAd2;

public final class FallbackInterstitial extends AdBase {
    @NonNull
    public final InterstitialAd2 interstitialAd;

    public FallbackInterstitial(@NonNull String adUnitId, @NonNull Activity activity) {
        super(adUnitId, activity);
        interstitialAd = new InterstitialAd2(adUnitId, activity);
        // Must run after interstitialAd is assigned, since it writes the wrapped ad's listener and
        // callback fields.
        setupListeners();
    }

    @Override
    public final boolean isReady() {
        return interstitialAd.isAdReady();
    }

    @Override
    public final void doLoad() {
        interstitialAd.loadAd();
    }

    @Override
    public final void doShow(String placement) {
        interstitialAd.showAdAsync(placement);
    }

    @Override
    public final void release() {
        // Clearing session before notifyHidden makes a second release do nothing, because the null
        // check then fails.
        InterstitialAd2 ad = interstitialAd;
        if (ad.session != null) {
            ad.session = null;
            ad.notifyHidden();
        }
    }

    public final void setupListeners() {
        interstitialAd.listener = new AdListener2() {
            @Override
            public final void onAdReady(@NonNull AdControllerBase variant) {
                notifyHidden();
            }

            @Override
            public final void onAdLoaded(@NonNull AdControllerBase variant) {
                // the attached bid response has been used by this load
                if (2 == readyState) {
                    // State 2 means a payload was attached to the pending load. Moving to 3 and
                    // dropping the payload keeps a later load from reusing it. Any other state
                    // leaves both untouched.
                    payload = null;
                    readyState = 3;
                }
                notifyLoaded();
            }

            @Override
            public final void onError(@NonNull String unitId, @NonNull AdError2 error) {
                notifyLoadFailed(error);
            }

            @Override
            public final void onShowFailed(@NonNull AdControllerBase variant, @NonNull AdError2 error) {
                notifyShowFailed(error);
            }

            @Override
            public final void onAdShown(@NonNull AdControllerBase variant) {
                notifyShown();
            }

            @Override
            public final void onAdClosed(@NonNull AdControllerBase variant) {
                notifyClosed();
            }

            @Override
            public final void onAdClicked(@NonNull AdControllerBase variant) {
                notifyClicked();
            }

            @Override
            public final void onAdOpened(@NonNull AdControllerBase variant) {
                notifyOpened();
            }
        };
        // Receives onFinished from the waterfall and starts impression reporting for the winner.
        interstitialAd.callback = new ImpressionListener();
    }
}
