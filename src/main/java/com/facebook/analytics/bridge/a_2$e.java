/*
 * Forwards banner loads and load errors to the manager it was built with, and clicks to the static
 * notifyClickBanner. onAdShown and onShowFailed do nothing.
 */
package com.facebook.analytics.bridge;

import androidx.annotation.NonNull;

import ads.core.AdControllerBase;
import ads.core.AdError2;
import ads.core.AdListener2;

/**
 * The banner listener a_2 hands to AdManager.initBanner: loads, failures and clicks go to a_2's
 * banner notifications.
 */
public class a_2$e implements AdListener2 {
    public final a_2 manager;

    public a_2$e(a_2 manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(@NonNull AdControllerBase adapter) {
        manager.notifyBannerLoaded(adapter);
    }

    @Override
    public void onAdShown(@NonNull AdControllerBase adapter) {
    }

    @Override
    public void onAdClicked(@NonNull AdControllerBase adapter) {
        a_2.notifyClickBanner();
    }

    @Override
    public void onShowFailed(@NonNull AdControllerBase adapter, @NonNull AdError2 adError) {
    }

    @Override
    public void onError(@NonNull String type, @NonNull AdError2 adError) {
        // A load error carries only the ad type and no adapter, so the type is what gets passed
        // on.
        manager.notifyBannerLoadFailed(type, adError);
    }
}
