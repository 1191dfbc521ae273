// Stand-in for the Amazon Publisher Services (APS) SDK: told the bid response or the failure of a request.
package com.amazon.device.ads;

public interface DTBAdCallback {
    void onFailure(AdError adError);

    void onSuccess(DTBAdResponse adResponse);
}
