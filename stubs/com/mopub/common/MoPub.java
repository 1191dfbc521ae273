// Stand-in for the MoPub SDK: follows the activity's lifecycle; MoPub is never initialized here, so it may not collect personal information.
package com.mopub.common;

import android.app.Activity;

public class MoPub {
    private static Activity currentActivity;

    public static void onStart(Activity activity) {
        currentActivity = activity;
    }

    public static void onRestart(Activity activity) {
        currentActivity = activity;
    }

    public static void onResume(Activity activity) {
        currentActivity = activity;
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    public static void onBackPressed(Activity activity) {
    }

    public static boolean canCollectPersonalInformation() {
        return false;
    }
}
