// Stand-in for the GameAnalytics SDK's state: enabled once initialized, session started or not.
package com.gameanalytics.sdk.state;

public final class GAState {
    private static boolean enabled;
    private static boolean sessionStarted;

    private GAState() {
    }

    public static synchronized boolean isEnabled() {
        return enabled;
    }

    public static synchronized boolean sessionIsStarted() {
        return sessionStarted;
    }

    // Set by the GameAnalytics stand-in.
    public static synchronized void setEnabled(boolean value) {
        enabled = value;
    }

    // Set by the GameAnalytics stand-in.
    public static synchronized void setSessionStarted(boolean value) {
        sessionStarted = value;
    }
}
