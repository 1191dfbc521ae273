// Stand-in for the Facebook SDK's entry class under the obfuscated name the code calls:
// F = sdkInitialize, c = fullyInitialize, I = setAutoInitEnabled, H = setAutoLogAppEventsEnabled.
package com.facebook;

import android.content.Context;

public final class k {
    private k() {
    }

    public static void F(Context context) {
        FacebookSdk.sdkInitialize(context);
    }

    public static void c() {
        FacebookSdk.fullyInitialize();
    }

    public static void I(boolean flag) {
        FacebookSdk.setAutoInitEnabled(flag);
    }

    public static void H(boolean flag) {
        FacebookSdk.setAutoLogAppEventsEnabled(flag);
    }
}
