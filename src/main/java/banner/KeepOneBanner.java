/*
 * Wraps an MA2BannerViewKeepOne as this banner's adView and passes the view's listener events on
 * as this banner's own notify calls, with a close reported as hidden. A load error is passed on
 * only while isLoaded is false. That way a failing reload does not mark the banner failed while
 * the view still has a ready ad. isLoaded is true when the view reports any ad ready, or when the
 * inherited state is loaded or shown.
 */
package banner;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.calratec.sdk.ma2.MA2BannerViewKeepOne;

import ads.core.AdControllerBase;
import ads.core.AdError2;
import ads.core.AdListener2;

/**
 * A waterfall banner (mdt 5): its view is an MA2BannerViewKeepOne whose two slots load through the
 * MA2 waterfall and take turns on screen.
 */
public final class KeepOneBanner extends BannerAd {

    public KeepOneBanner(@NonNull String adUnitId, @NonNull Activity activity) {
        super(adUnitId, activity);
        MA2BannerViewKeepOne view = new MA2BannerViewKeepOne(adUnitId, activity);
        adView = view;
        view.setListener(new AdListener2() {
            @Override
            public void onAdLoaded(@NonNull AdControllerBase ad) {
                notifyLoaded();
            }

            @Override
            public void onAdShown(@NonNull AdControllerBase ad) {
                notifyShown();
            }

            @Override
            public void onAdClicked(@NonNull AdControllerBase ad) {
                notifyClicked();
            }

            @Override
            public void onAdClosed(@NonNull AdControllerBase ad) {
                notifyHidden();
            }

            @Override
            public void onShowFailed(@NonNull AdControllerBase ad, @NonNull AdError2 error) {
                notifyShowFailed(error);
            }

            @Override
            public void onError(@NonNull String unitId, @NonNull AdError2 error) {
                if (!isLoaded()) {
                    notifyLoadFailed(error);
                }
            }
        });
    }

    @Override
    public boolean isLoaded() {
        return ((MA2BannerViewKeepOne) adView).isAnyReady() || super.isLoaded();
    }

    @Override
    public void load() {
        // load only marks the state as loading and stamps the start; the view's bannerLoader
        // schedules the actual loads.
        state = 1;
        loadStartTime = System.currentTimeMillis();
        ((MA2BannerViewKeepOne) adView).bannerLoader.scheduleLoad();
    }
}
