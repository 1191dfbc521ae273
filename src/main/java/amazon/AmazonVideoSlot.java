/*
 * An AmazonSlot whose bid request asks for a 320 by 480 video size on its slot id; requestBid in
 * AmazonSlot reads it through getSize on each request.
 */
package amazon;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amazon.device.ads.DTBAdSize;

/** A video slot (interstitial or rewarded video). */
public final class AmazonVideoSlot extends AmazonSlot {

    public AmazonVideoSlot(@NonNull String appId, @NonNull String slotId, @NonNull Activity activity, @Nullable Object mdt, boolean testMode) {
        super(appId, slotId, activity, mdt, testMode);
    }

    @NonNull
    @Override
    public DTBAdSize getSize() {
        return new DTBAdSize.DTBVideo(320, 480, slotId);
    }
}
