/*
 * Hears the end of the Fyber Marketplace SDK initialization for a banner adapter. It reports true
 * to readyCallback only for the SUCCESSFULLY status, so every other status counts as not ready.
 */
package callbacks;

import androidx.annotation.NonNull;

import com.calratec.sdk.ma2.adapters.MA2BaseAdapter;
import com.calratec.sdk.ma2.adapters.fyber.MA2FyberAdapterBanner;
import com.fyber.inneractive.sdk.external.OnFyberMarketplaceInitializedListener;

/** Tells the MA2FyberAdapterBanner whether the Fyber Marketplace SDK has initialized. */
public final class FyberBannerInitListener implements OnFyberMarketplaceInitializedListener {
    @NonNull
    public final MA2FyberAdapterBanner adapter;
    @NonNull
    public final MA2BaseAdapter.ReadyCallback readyCallback;

    public FyberBannerInitListener(@NonNull MA2FyberAdapterBanner adapter, @NonNull MA2BaseAdapter.ReadyCallback readyCallback) {
        this.adapter = adapter;
        this.readyCallback = readyCallback;
    }

    @Override
    public void onFyberMarketplaceInitialized(FyberInitStatus status) {
        // Each status other than SUCCESSFULLY yields false.
        readyCallback.onResult(status == FyberInitStatus.SUCCESSFULLY);
    }
}
