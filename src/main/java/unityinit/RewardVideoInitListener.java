/*
 * Feeds Unity Ads initialization results into an MA2 ready callback for the reward video adapter,
 * as true on completion and false on failure.
 */
package unityinit;

import androidx.annotation.NonNull;

import com.calratec.sdk.ma2.adapters.MA2BaseAdapter;
import com.calratec.sdk.ma2.adapters.unity.MA2UnityAdapterRewardVideo;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

/** Tells the MA2UnityAdapterRewardVideo whether the Unity Ads SDK has initialized. */
public final class RewardVideoInitListener implements IUnityAdsInitializationListener {
    @NonNull
    public final MA2UnityAdapterRewardVideo adapter;
    @NonNull
    public final MA2BaseAdapter.ReadyCallback readyCallback;

    public RewardVideoInitListener(@NonNull MA2UnityAdapterRewardVideo adapter, @NonNull MA2BaseAdapter.ReadyCallback readyCallback) {
        this.adapter = adapter;
        this.readyCallback = readyCallback;
    }

    @Override
    public void onInitializationComplete() {
        // Reports readiness as true, and nothing else is passed along.
        readyCallback.onResult(true);
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
        // The failure details (error and message) stop here, so readyCallback sees only false.
        readyCallback.onResult(false);
    }
}
