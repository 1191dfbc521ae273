// Stand-in for the Mintegral (MBridge) SDK: hands out the one SDK object.
package com.mbridge.msdk.out;

public class MBridgeSDKFactory {
    private static final MBridgeSDK SDK = new MBridgeSDK();

    public static MBridgeSDK getMBridgeSDK() {
        return SDK;
    }
}
