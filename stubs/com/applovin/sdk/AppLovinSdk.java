// Stand-in for the AppLovin SDK: one instance per process; initializeSdk answers on the main looper a second later (as
// after its network round trip) and hands the configuration to its listener.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {
    public static final String VERSION = "stand-in";

    private static AppLovinSdk instance;

    private final AppLovinUserSegment userSegment = new AppLovinUserSegment();
    private String mediationProvider;
    private String userIdentifier;
    private boolean initialized;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public static void initializeSdk(Context context, final SdkInitializationListener listener) {
        final AppLovinSdk sdk = getInstance(context);
        // Always succeeds after a fixed 1000 ms and reports that consent applies, whatever the
        // user's region.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            sdk.initialized = true;
            if (listener != null) {
                listener.onSdkInitialized(new AppLovinSdkConfiguration(AppLovinSdkConfiguration.ConsentDialogState.APPLIES));
            }
        }, 1000L);
    }

    /**
     * The mediation provider, user id and segment are kept but never read.
     */
    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    public AppLovinUserSegment getUserSegment() {
        return userSegment;
    }
}
