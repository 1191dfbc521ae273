package bannerloader;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import ads.core.AdControllerBase;
import ads.core.AdError2;
import ads.core.AdListener2;

import banner.BannerAd;
import banner.BannerLoaderBase;

import util.HandlerUtil;

/**
 * Loads the banners of one init and puts the first loaded one on screen while the banners are
 * shown. With preload the banners load at start, otherwise at the first show.
 */
public abstract class BannerLoader extends BannerLoaderBase {
    @NonNull
    public final ArrayList<BannerAd> banners;
    public final boolean preload;
    public boolean visible = false;
    public boolean started = false;
    public boolean destroyed = false;
    @Nullable
    public AdListener2 listener;

    public BannerLoader(@NonNull ArrayList banners, boolean preload) {
        this.banners = banners;
        this.preload = preload;
    }

    public final void start(@Nullable AdListener2 listener) {
        this.listener = listener;
        for (BannerAd banner : banners) {
            banner.listener = new BannerEvents();
        }
        updateViews();
        if (preload) {
            startLoading();
        }
    }

    /** Starts the loads; a subclass may wait or repeat them. */
    public void startLoading() {
        loadWhenBidsAreIn();
    }

    /** Loads once, when the Amazon bids are in; the retry comes back here, past a subclass's wait. */
    public final void loadWhenBidsAreIn() {
        if (started || destroyed) {
            return;
        }
        if (isPreloading()) {
            // the Amazon bids are on their way; load when they are in
            HandlerUtil.instance.post(this::loadWhenBidsAreIn, 1000);
            return;
        }
        started = true;
        loadBanners();
    }

    public final void loadBanners() {
        if (destroyed) {
            return;
        }
        for (BannerAd banner : banners) {
            if (banner.state != 1) {
                banner.load();
            }
        }
    }

    public final void show() {
        visible = true;
        startLoading();
        updateViews();
    }

    public final void hide() {
        visible = false;
        updateViews();
    }

    @Override
    public void destroy() {
        destroyed = true;
        visible = false;
        updateViews();
        for (BannerAd banner : banners) {
            banner.listener = null;
        }
    }

    /** While shown, the first loaded banner is visible and the others are hidden. */
    public final void updateViews() {
        BannerAd shown = null;
        for (BannerAd banner : banners) {
            if (visible && shown == null && banner.isLoaded()) {
                shown = banner;
            }
        }
        for (BannerAd banner : banners) {
            if (banner.adView != null) {
                banner.adView.setVisibility(banner == shown ? View.VISIBLE : View.GONE);
            }
        }
        if (shown != null && shown.state == 2) {
            shown.notifyShown();
        }
    }

    private final class BannerEvents implements AdListener2 {
        @Override
        public void onAdLoaded(@NonNull AdControllerBase ad) {
            updateViews();
            if (listener != null) listener.onAdLoaded(ad);
        }

        @Override
        public void onAdShown(@NonNull AdControllerBase ad) {
            if (listener != null) listener.onAdShown(ad);
        }

        @Override
        public void onAdOpened(@NonNull AdControllerBase ad) {
            if (listener != null) listener.onAdOpened(ad);
        }

        @Override
        public void onAdClicked(@NonNull AdControllerBase ad) {
            if (listener != null) listener.onAdClicked(ad);
        }

        @Override
        public void onAdClosed(@NonNull AdControllerBase ad) {
            updateViews();
            if (listener != null) listener.onAdClosed(ad);
        }

        @Override
        public void onShowFailed(@NonNull AdControllerBase ad, @NonNull AdError2 error) {
            if (listener != null) listener.onShowFailed(ad, error);
        }

        @Override
        public void onError(@NonNull String unitId, @NonNull AdError2 error) {
            updateViews();
            if (listener != null) listener.onError(unitId, error);
        }
    }
}
