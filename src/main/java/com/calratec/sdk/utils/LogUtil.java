/*
 * Static helpers that send a message to Android's log under one fixed tag, at debug, info, warn or
 * error level.
 */
package com.calratec.sdk.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "MJSDK";

    public static void logDebug(String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.d(TAG, String.valueOf(msg));
    }

    public static void logInfo(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void logWarn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void logError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void logErrorFormat(String... parts) {
        // Parts are joined with single spaces, so ("a", "b") logs "a b".
        Log.e(TAG, String.join(" ", parts));
    }
}
