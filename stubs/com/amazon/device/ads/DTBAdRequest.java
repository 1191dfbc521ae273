// Stand-in for the Amazon Publisher Services (APS) SDK: a bid request; the answer is posted to the main looper, a bid when the app is registered and slots are set, else a failure.
package com.amazon.device.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DTBAdRequest {
    private final List<DTBAdSize> sizes = new ArrayList<>();

    public void setSizes(DTBAdSize... sizes) {
        this.sizes.clear();
        this.sizes.addAll(Arrays.asList(sizes));
    }

    public void loadAd(final DTBAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AdRegistration.appKey == null || AdRegistration.appKey.isEmpty()) {
                callback.onFailure(new AdError(AdError.ErrorCode.INTERNAL_ERROR, "The app is not registered with an app key"));
            } else if (sizes.isEmpty()) {
                callback.onFailure(new AdError(AdError.ErrorCode.REQUEST_ERROR, "No slot to bid for"));
            } else {
                callback.onSuccess(new DTBAdResponse(sizes));
            }
        });
    }
}
