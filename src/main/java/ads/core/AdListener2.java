package ads.core;

import androidx.annotation.NonNull;

/**
 * Every callback receives the ad controller except onError, which receives the ad unit id string.
 */
public interface AdListener2 {

    /** The reward was earned (the same event as onAdCompleted). */
    default void onAdReady(@NonNull AdControllerBase adControllerBase) {
        onAdCompleted(adControllerBase);
    }

    void onAdLoaded(@NonNull AdControllerBase adControllerBase);

    void onAdShown(@NonNull AdControllerBase adControllerBase);

    /** The ad opened (the same event as onAdShown: a rewarded MAX ad reports its start so). */
    default void onAdOpened(@NonNull AdControllerBase adControllerBase) {
        onAdShown(adControllerBase);
    }

    void onAdClicked(@NonNull AdControllerBase adControllerBase);

    /** The ad was closed (the same event as onAdDismissed). */
    default void onAdClosed(@NonNull AdControllerBase adControllerBase) {
        onAdDismissed(adControllerBase);
    }

    void onShowFailed(@NonNull AdControllerBase adControllerBase, @NonNull AdError2 adError);

    void onError(@NonNull String str, @NonNull AdError2 adError);

    default void onAdExpired(@NonNull AdControllerBase adControllerBase) {
    }

    default void onAdCompleted(@NonNull AdControllerBase adControllerBase) {
    }

    default void onAdDismissed(@NonNull AdControllerBase adControllerBase) {
    }

}
