// Stand-in for the Unity Ads SDK: initialize, load and show answer on the main looper; a load before initialization fails; a loaded placement shows once and completes.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {
    static final Handler HANDLER = new Handler(Looper.getMainLooper());
    static volatile boolean initialized;
    static String gameId;
    private static final Set<String> loadedPlacements = new HashSet<>();

    public enum UnityAdsInitializationError {
        INVALID_ARGUMENT
    }

    public enum UnityAdsLoadError {
        INITIALIZE_FAILED,
        INVALID_ARGUMENT
    }

    public enum UnityAdsShowError {
        NOT_READY
    }

    public enum UnityAdsShowCompletionState {
        SKIPPED,
        COMPLETED
    }

    public static void initialize(Context context, final String gameId, final IUnityAdsInitializationListener listener) {
        HANDLER.post(() -> {
            if (gameId == null || gameId.isEmpty()) {
                if (listener != null) {
                    listener.onInitializationFailed(UnityAdsInitializationError.INVALID_ARGUMENT, "No game id");
                }
                return;
            }
            UnityAds.gameId = gameId;
            initialized = true;
            if (listener != null) {
                listener.onInitializationComplete();
            }
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void load(final String placementId, final IUnityAdsLoadListener listener) {
        HANDLER.post(() -> {
            if (!initialized) {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INITIALIZE_FAILED, "Unity Ads is not initialized");
            } else if (placementId == null || placementId.isEmpty()) {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INVALID_ARGUMENT, "No placement id");
            } else {
                loadedPlacements.add(placementId);
                listener.onUnityAdsAdLoaded(placementId);
            }
        });
    }

    public static void show(Activity activity, final String placementId, final IUnityAdsShowListener listener) {
        // The activity is never used, so no ad screen opens and onUnityAdsShowClick is never
        // called. The Unity Ads SDK shows the ad in its own activity instead.
        final boolean ready = loadedPlacements.remove(placementId);
        HANDLER.post(() -> {
            if (!ready) {
                listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "The placement is not loaded");
                return;
            }
            listener.onUnityAdsShowStart(placementId);
            HANDLER.post(() -> listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED));
        });
    }
}
