/*
 * Passes the end of BidMachine's initialization on to an interstitial adapter's ReadyCallback.
 */
package init;

import androidx.annotation.NonNull;

import com.calratec.sdk.ma2.adapters.MA2BaseAdapter;
import com.calratec.sdk.ma2.adapters.bidmachine.MA2BidmachineAdapterInterstitial;
import io.bidmachine.InitializationCallback;

/** Tells the MA2BidmachineAdapterInterstitial whether the BidMachine SDK has initialized. */
public final class BidMachineInitListener implements InitializationCallback {
    @NonNull
    public final MA2BidmachineAdapterInterstitial adapter;
    @NonNull
    public final MA2BaseAdapter.ReadyCallback readyCallback;

    public BidMachineInitListener(@NonNull MA2BidmachineAdapterInterstitial adapter, @NonNull MA2BaseAdapter.ReadyCallback readyCallback) {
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
