package com.calratec.sdk.ma2;

import android.app.Activity;
import android.widget.RelativeLayout;

import ad.waterfall.BannerRotator;

import ads.core.AdListener2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mediation.WaterfallCallback;

/**
 * Banner container view whose ads are driven by a {@link BannerRotator}.
 */
public final class MA2BannerViewKeepOne extends RelativeLayout {
    @NonNull
    public final BannerRotator bannerLoader;

    public MA2BannerViewKeepOne(@NonNull String adId, @NonNull Activity activity) {
        super(activity.getApplicationContext());

        bannerLoader = new BannerRotator(adId, activity, this);
    }


    /**
     * Checks the banners, starting after the current one and wrapping around to it.
     * @return true if any banner is ready
     */
    public final boolean isAnyReady() {
        BannerRotator loader = this.bannerLoader;
        if (loader.banners.isEmpty()) {
            return false;
        }

        int next;
        int current = loader.shownIndex;
        if (-1 == current || current + 1 >= loader.banners.size()) {
            next = 0;
        } else {
            next = current + 1;
        }

        int end = loader.shownIndex;
        if (-1 == end) {
            end = 0;
        }

        // a single start slot is checked first, then the walk goes all the way round
        if (next == end) {
            if (loader.banners.get(next).hasBannerView()) {
                return true;
            }
            next++;
            if (next >= loader.banners.size()) {
                next = 0;
            }
        }

        while (next != end) {
            if (loader.banners.get(next).hasBannerView()) {
                return true;
            }
            next++;
            if (next >= loader.banners.size()) {
                next = 0;
            }
        }

        return loader.banners.get(next).hasBannerView();
    }


    public void setListener(@Nullable AdListener2 listener) {
        bannerLoader.listener = listener;
    }


    public void setRevenueListener(@Nullable WaterfallCallback secondaryListener) {
        bannerLoader.secondaryListener = secondaryListener;
    }
}
