/*
 * Bids for a 320 by 50 banner on its slot id; AmazonSlot.requestBid reads this size through
 * getSize and builds a new size object on each request.
 */
package amazon;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amazon.device.ads.DTBAdSize;

/** A banner slot (320x50). */
public final class AmazonBannerSlot extends AmazonSlot {

    public AmazonBannerSlot(@NonNull String appId, @NonNull String slotId, @NonNull Activity activity, @Nullable Object mdt, boolean testMode) {
        super(appId, slotId, activity, mdt, testMode);
    }

    @NonNull
    @Override
    public DTBAdSize getSize() {
        return new DTBAdSize(320, 50, slotId);
    }
}
