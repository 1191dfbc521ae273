/*
 * Wraps an AppLovin MAX MaxAdView as a BannerAd and maps its listener calls to the notify methods:
 * loaded, load failed, displayed, display failed, hidden as notifyHidden, and clicked; expand and
 * collapse are ignored. load marks the state as loading, stamps the start time and asks the view
 * for an ad.
 */
package banner;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import ads.core.AdError2;

/** A banner from one AppLovin MAX ad unit, in a MaxAdView. */
public final class MaxBanner extends BannerAd {

    @NonNull
    public final MaxAdView maxAdView;

    public MaxBanner(@NonNull String adUnitId, @NonNull Activity activity) {
        super(adUnitId, activity);
        maxAdView = new MaxAdView(adUnitId, activity);
        // adView is the view the banner loader shows or hides, so it must point at the MaxAdView
        // itself.
        adView = maxAdView;
        maxAdView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                notifyLoaded();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // A null MaxError is reported as code 101 with the text "unknown error", so the
                // listener always gets an AdError2.
                notifyLoadFailed(new AdError2(error != null ? error.getCode() : 101, error != null ? error.getMessage() : "unknown error"));
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                notifyShown();
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                notifyShowFailed(new AdError2(error != null ? error.getCode() : 101, error != null ? error.getMessage() : "unknown error"));
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                notifyHidden();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                notifyClicked();
            }

            @Override
            public void onAdExpanded(MaxAd ad) {
            }

            @Override
            public void onAdCollapsed(MaxAd ad) {
            }
        });
    }

    @Override
    public void load() {
        state = 1;
        loadStartTime = System.currentTimeMillis();
        maxAdView.loadAd();
    }
}
