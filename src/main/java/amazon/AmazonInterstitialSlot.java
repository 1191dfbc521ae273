/*
 * An AmazonSlot whose bid request uses the APS interstitial size, which takes only the slot id and
 * no width or height; requestBid reads it through getSize.
 */
package amazon;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amazon.device.ads.DTBAdSize;

/** An interstitial slot. */
public final class AmazonInterstitialSlot extends AmazonSlot {

    public AmazonInterstitialSlot(@NonNull String appId, @NonNull String slotId, @NonNull Activity activity, @Nullable Object mdt, boolean testMode) {
        super(appId, slotId, activity, mdt, testMode);
    }

    @NonNull
    @Override
    public DTBAdSize getSize() {
        return new DTBAdSize.DTBInterstitialAdSize(slotId);
    }
}
