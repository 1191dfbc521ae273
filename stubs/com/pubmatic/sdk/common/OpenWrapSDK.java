// Stand-in for the PubMatic OpenWrap SDK: keeps the app info, the GDPR flag and the consent string.
package com.pubmatic.sdk.common;

import com.pubmatic.sdk.common.models.POBApplicationInfo;

public class OpenWrapSDK {
    private static POBApplicationInfo appInfo;
    private static boolean gdprEnabled;
    private static String gdprConsent;

    /** Sets the app info (its store URL). */
    public static void setApplicationInfo(POBApplicationInfo request) {
        appInfo = request;
    }

    /** Sets the GDPR consent string. */
    public static void setGDPRConsent(String consent) {
        gdprConsent = consent;
    }

    /** Sets whether GDPR applies. */
    public static void setGDPREnabled(boolean enabled) {
        gdprEnabled = enabled;
    }
}
