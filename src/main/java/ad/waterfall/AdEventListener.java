package ad.waterfall;

import androidx.annotation.NonNull;

import com.calratec.sdk.ma2.adapters.MA2BaseAdapter;

/**
 * 广告事件回调接口
 */
public interface AdEventListener {
    void onAdLoaded(@NonNull MA2BaseAdapter adapter);
    void onAdLoadFailed(@NonNull MA2BaseAdapter adapter, @NonNull String message);
    void onAdShown(@NonNull MA2BaseAdapter adapter);
    void onAdClicked(@NonNull MA2BaseAdapter adapter);
    void onAdClosed(@NonNull MA2BaseAdapter adapter);
    void onAdRewarded(@NonNull MA2BaseAdapter adapter);
    void onAdShowFailed(@NonNull MA2BaseAdapter adapter, @NonNull String message);
    /**
     * Carries no adapter, unlike the other callbacks, so a timeout cannot be tied to one adapter.
     */
    void onAdTimeout();

    /** The loaded ad went stale before it was shown; the adapter then answers not ready. */
    default void onAdExpired(@NonNull MA2BaseAdapter adapter) {
    }
}
