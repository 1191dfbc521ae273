/*
 * Passes the end of BidMachine's initialization on to a rewarded-video adapter's ReadyCallback.
 */
package init;

import androidx.annotation.NonNull;

import com.calratec.sdk.ma2.adapters.MA2BaseAdapter;
import com.calratec.sdk.ma2.adapters.bidmachine.MA2BidmachineAdapterRewardVideo;
import io.bidmachine.InitializationCallback;

/** Tells the MA2BidmachineAdapterRewardVideo whether the BidMachine SDK has initialized. */
public final class RewardedInitListener implements InitializationCallback {
    @NonNull
    public final MA2BidmachineAdapterRewardVideo adapter;
    @NonNull
    public final MA2BaseAdapter.ReadyCallback readyCallback;

    public RewardedInitListener(@NonNull MA2BidmachineAdapterRewardVideo adapter, @NonNull MA2BaseAdapter.ReadyCallback readyCallback) {
        this.adapter = adapter;
        this.readyCallback = readyCallback;
    }

    @Override
    public void onInitialized() {
        // This class reports only success: it has no failure path, so it never passes false to the
        // ReadyCallback.
        readyCallback.onResult(true);
    }
}
