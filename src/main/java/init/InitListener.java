/*
 * Passes the result of Fyber Marketplace initialization on to a rewarded-video adapter's
 * ReadyCallback.
 */
package init;

import androidx.annotation.NonNull;

import com.calratec.sdk.ma2.adapters.MA2BaseAdapter;
import com.calratec.sdk.ma2.adapters.fyber.MA2FyberAdapterRewardVideo;
import com.fyber.inneractive.sdk.external.OnFyberMarketplaceInitializedListener;

/** Tells the MA2FyberAdapterRewardVideo whether the Fyber Marketplace SDK has initialized. */
public final class InitListener implements OnFyberMarketplaceInitializedListener {
    @NonNull
    public final MA2FyberAdapterRewardVideo adapter;
    @NonNull
    public final MA2BaseAdapter.ReadyCallback readyCallback;

    public InitListener(@NonNull MA2FyberAdapterRewardVideo adapter, @NonNull MA2BaseAdapter.ReadyCallback readyCallback) {
        this.adapter = adapter;
        this.readyCallback = readyCallback;
    }

    @Override
    public void onFyberMarketplaceInitialized(FyberInitStatus status) {
        // Only FyberInitStatus.SUCCESSFULLY gives true; any other status passes false.
        readyCallback.onResult(status == FyberInitStatus.SUCCESSFULLY);
    }
}
