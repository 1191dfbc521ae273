/*
 * Wraps a fixed 320 by 50 Google Mobile Ads AdView as a BannerAd and maps its AdListener calls to
 * the notify methods. The impression, not the load, is what reports the banner as shown. A closed
 * overlay is reported through notifyHidden. load sets the state to loading, stamps the start time
 * and sends a fresh AdRequest.
 */
package banner;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import ads.core.AdError2;

/** A banner from one AdMob ad unit (mdt 2), in an AdView. */
public final class StandardBanner extends BannerAd {

    @NonNull
    public final AdView bannerView;

    public StandardBanner(@NonNull String adUnitId, @NonNull Activity activity) {
        super(adUnitId, activity);
        bannerView = new AdView(activity);
        bannerView.setAdUnitId(adUnitId);
        // The unit id and size are set here, once, before any loadAd call.
        bannerView.setAdSize(new AdSize(320, 50));
        adView = bannerView;
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                notifyLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                notifyLoadFailed(new AdError2(error.getCode(), error.getMessage()));
            }

            @Override
            public void onAdImpression() {
                notifyShown();
            }

            @Override
            public void onAdClicked() {
                notifyClicked();
            }

            @Override
            public void onAdOpened() {
                notifyOpened();
            }

            @Override
            public void onAdClosed() {
                notifyHidden();
            }
        });
    }

    @Override
    public void load() {
        state = 1;
        loadStartTime = System.currentTimeMillis();
        bannerView.loadAd(new AdRequest.Builder().build());
    }
}
