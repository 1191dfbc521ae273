// Stand-in for the Amazon Publisher Services (APS) SDK: the MRAID policy setting.
package com.amazon.device.ads;

public enum MRAIDPolicy {
    CUSTOM
}
