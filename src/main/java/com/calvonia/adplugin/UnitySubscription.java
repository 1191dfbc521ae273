package com.calvonia.adplugin;

/**
 * The engine object and method that one callback id sends to (AdPlugIn.subscribeUnityCallBackFunctions).
 */
public class UnitySubscription {
    public String objectName;
    public String methodName;
}
