// Stand-in for the IAB Open Measurement SDK (Display.io build): activation of the measurement SDK.
package com.iab.omid.library.displayio;

import android.content.Context;

public class Omid {
    private static boolean active;

    public static void activate(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Application Context cannot be null");
        }
        active = true;
    }

    public static boolean isActive() {
        return active;
    }
}
