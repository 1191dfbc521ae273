package ads.core;

import androidx.annotation.NonNull;

/**
 * Every callback receives the ad controller except onError, which receives the ad unit id string.
 */
public interface AdListener2 {

    void onAdReady(@NonNull AdControllerBase adControllerBase);

    void onAdLoaded(@NonNull AdControllerBase adControllerBase);

    void onAdShown(@NonNull AdControllerBase adControllerBase);

    void onAdOpened(@NonNull AdControllerBase adControllerBase);

    void onAdClicked(@NonNull AdControllerBase adControllerBase);

    void onAdClosed(@NonNull AdControllerBase adControllerBase);

    void onShowFailed(@NonNull AdControllerBase adControllerBase, @NonNull AdError2 adError);

    void onError(@NonNull String str, @NonNull AdError2 adError);

}
