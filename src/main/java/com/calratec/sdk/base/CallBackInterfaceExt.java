/*
 * Single-method listener told when an ad is shown, given a JSON string.
 */
package com.calratec.sdk.base;

public interface CallBackInterfaceExt {
    void onAdShown(String json);
}
