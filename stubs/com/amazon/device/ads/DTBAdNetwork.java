// Stand-in for the Amazon Publisher Services (APS) SDK: the mediation network the bids go to.
package com.amazon.device.ads;

public enum DTBAdNetwork {
    MAX
}
