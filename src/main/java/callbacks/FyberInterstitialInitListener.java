/*
 * Hears the end of the Fyber Marketplace SDK initialization for an interstitial adapter. It
 * reports true to readyCallback only when the status is SUCCESSFULLY, so any other outcome counts
 * as not ready.
 */
package callbacks;

import androidx.annotation.NonNull;

import com.calratec.sdk.ma2.adapters.MA2BaseAdapter;
import com.calratec.sdk.ma2.adapters.fyber.MA2FyberAdapterInterstitial;
import com.fyber.inneractive.sdk.external.OnFyberMarketplaceInitializedListener;

/** Tells the MA2FyberAdapterInterstitial whether the Fyber Marketplace SDK has initialized. */
public final class FyberInterstitialInitListener implements OnFyberMarketplaceInitializedListener {
    @NonNull
    public final MA2FyberAdapterInterstitial adapter;
    @NonNull
    public final MA2BaseAdapter.ReadyCallback readyCallback;

    public FyberInterstitialInitListener(@NonNull MA2FyberAdapterInterstitial adapter, @NonNull MA2BaseAdapter.ReadyCallback readyCallback) {
        this.adapter = adapter;
        this.readyCallback = readyCallback;
    }

    @Override
    public void onFyberMarketplaceInitialized(FyberInitStatus status) {
        // Each status other than SUCCESSFULLY yields false.
        readyCallback.onResult(status == FyberInitStatus.SUCCESSFULLY);
    }
}
