// Stand-in for the Fyber Marketplace (Inneractive) SDK: initialization posts to the main looper and tells its listener; the GDPR settings are kept.
package com.fyber.inneractive.sdk.external;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Does no SDK work: initialize posts a main-looper task succeeding for any non-empty app id; the
 * GDPR setters only store values.
 */
public class InneractiveAdManager {
    static volatile boolean initialized;
    static String appId;
    static Boolean gdprConsent;
    static String gdprConsentString;

    public static void initialize(Context context, String appId) {
        initialize(context, appId, null);
    }

    public static void initialize(Context context, String appId, final OnFyberMarketplaceInitializedListener listener) {
        InneractiveAdManager.appId = appId;
        new Handler(Looper.getMainLooper()).post(() -> {
            OnFyberMarketplaceInitializedListener.FyberInitStatus status;
            if (appId == null || appId.isEmpty()) {
                status = OnFyberMarketplaceInitializedListener.FyberInitStatus.FAILED;
            } else {
                initialized = true;
                status = OnFyberMarketplaceInitializedListener.FyberInitStatus.SUCCESSFULLY;
            }
            if (listener != null) {
                listener.onFyberMarketplaceInitialized(status);
            }
        });
    }

    public static void setGdprConsent(boolean consent) {
        gdprConsent = consent;
    }

    public static void setGdprConsentString(String consentString) {
        gdprConsentString = consentString;
    }
}
