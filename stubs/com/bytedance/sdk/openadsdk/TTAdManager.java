// Stand-in for the Pangle (TTAdSdk) SDK: the ad manager, keeping the GDPR setting.
package com.bytedance.sdk.openadsdk;

public class TTAdManager {
    private int gdpr = -1;

    public TTAdManager setGdpr(int gdpr) {
        this.gdpr = gdpr;
        return this;
    }
}
