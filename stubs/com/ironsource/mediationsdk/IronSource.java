// Stand-in for the IronSource SDK: follows the activity's resume and pause and keeps the consent.
package com.ironsource.mediationsdk;

import android.app.Activity;

public class IronSource {
    private static boolean resumed;
    private static boolean consent;

    public static void onResume(Activity activity) {
        resumed = true;
    }

    public static void onPause(Activity activity) {
        resumed = false;
    }

    public static void setConsent(boolean consent) {
        IronSource.consent = consent;
    }
}
