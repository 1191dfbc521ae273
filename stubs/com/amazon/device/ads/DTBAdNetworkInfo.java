// Stand-in for the Amazon Publisher Services (APS) SDK: names the mediation network the bids go to.
package com.amazon.device.ads;

public class DTBAdNetworkInfo {
    final DTBAdNetwork network;

    public DTBAdNetworkInfo(DTBAdNetwork network) {
        this.network = network;
    }
}
