package com.calratec.sdk.ma2.adapters.max;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.mediation.ads.MaxAdView;

import java.util.ArrayList;

/**
 * Holds the MAX banner views the waterfall's banner slots share: one view per slot (bannerCount),
 * handed out in turn once each slot has made its own.
 */
public final class MA2MaxBannerViewManager {
    private static final MA2MaxBannerViewManager instance = new MA2MaxBannerViewManager();

    @NonNull
    public final ArrayList<MaxAdView> maxAdViews = new ArrayList<>();
    public short bannerCount = 1;
    public int nextIndex = 0;
    @Nullable
    public MaxAdView currentView;

    @NonNull
    public static MA2MaxBannerViewManager getInstance() {
        return instance;
    }

    public final void setBannerCount(short bannerCount) {
        this.bannerCount = bannerCount;
    }

    /**
     * @return the next view to load into, or null while fewer views than slots exist (the caller
     * then makes one and adds it)
     */
    @Nullable
    public final MaxAdView getMaxAdView() {
        if (maxAdViews.size() < bannerCount) {
            currentView = null;
            return null;
        }
        if (nextIndex >= maxAdViews.size()) {
            nextIndex = 0;
        }
        currentView = maxAdViews.get(nextIndex);
        nextIndex++;
        return currentView;
    }

    public final void addMaxAdView(@NonNull MaxAdView adView) {
        maxAdViews.add(adView);
        currentView = adView;
    }

    /** Hands the Amazon bid to the view about to load. */
    public final void setKeyWord(@Nullable Object keyword) {
        if (currentView != null) {
            currentView.setLocalExtraParameter("amazon_ad_response", keyword);
        }
    }
}
