package amazon;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdSize;

/** One Amazon (APS) slot to bid for: the app it is registered under and its slot id. */
public abstract class AmazonSlot {
    @NonNull
    public final String appId;
    @NonNull
    public final String slotId;
    @NonNull
    public final Activity activity;
    @Nullable
    public final Object mdt;
    public final boolean testMode;

    public AmazonSlot(@NonNull String appId, @NonNull String slotId, @NonNull Activity activity, @Nullable Object mdt, boolean testMode) {
        this.appId = appId;
        this.slotId = slotId;
        this.activity = activity;
        this.mdt = mdt;
        this.testMode = testMode;
    }

    @NonNull
    public abstract DTBAdSize getSize();

    /** Asks for a bid on this slot; the answer comes to the callback. */
    public final void requestBid(@NonNull DTBAdCallback callback) {
        AdRegistration.getInstance(appId, activity.getApplicationContext());
        AdRegistration.enableLogging(testMode);
        AdRegistration.enableTesting(testMode);
        DTBAdRequest request = new DTBAdRequest();
        request.setSizes(getSize());
        request.loadAd(callback);
    }
}
