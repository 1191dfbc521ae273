package com.calvonia.adplugin;

/**
 * The callback ids the engine has subscribed to. AdPlugIn.unitysubscribemap already holds them as its keys,
 * so a registration keeps nothing further.
 */
public final class UnityCallbackIds {
    public static void register(int id) {
    }
}
