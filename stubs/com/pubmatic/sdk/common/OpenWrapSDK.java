// Stand-in for the PubMatic OpenWrap SDK (members under the short names the code calls): keeps the app info, the GDPR flag and the consent string.
package com.pubmatic.sdk.common;

import openwrap.OpenWrapRequest;

public class OpenWrapSDK {
    private static OpenWrapRequest appInfo;
    private static boolean gdprEnabled;
    private static String gdprConsent;

    /** Sets the app info (its store URL). */
    public static void b(OpenWrapRequest request) {
        appInfo = request;
    }

    /** Sets the GDPR consent string. */
    public static void c(String consent) {
        gdprConsent = consent;
    }

    /** Sets whether GDPR applies. */
    public static void d(boolean enabled) {
        gdprEnabled = enabled;
    }
}
