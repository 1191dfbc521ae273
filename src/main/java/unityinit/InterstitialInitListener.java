/*
 * Adapts the Unity Ads initialization listener to an MA2 ready callback for the interstitial
 * adapter: completion reports true and failure reports false.
 */
package unityinit;

import androidx.annotation.NonNull;

import com.calratec.sdk.ma2.adapters.MA2BaseAdapter;
import com.calratec.sdk.ma2.adapters.unity.MA2UnityAdapterInterstitial;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

/** Tells the MA2UnityAdapterInterstitial whether the Unity Ads SDK has initialized. */
public final class InterstitialInitListener implements IUnityAdsInitializationListener {
    @NonNull
    public final MA2UnityAdapterInterstitial adapter;
    @NonNull
    public final MA2BaseAdapter.ReadyCallback readyCallback;

    public InterstitialInitListener(@NonNull MA2UnityAdapterInterstitial adapter, @NonNull MA2BaseAdapter.ReadyCallback readyCallback) {
        this.adapter = adapter;
        this.readyCallback = readyCallback;
    }

    @Override
    public void onInitializationComplete() {
        // The ready callback receives only the boolean, with no details from Unity Ads.
        readyCallback.onResult(true);
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
        // The error code and message are discarded, so the callback cannot tell why initialization
        // failed.
        readyCallback.onResult(false);
    }
}
