// Stand-in for the Vungle SDK: keeps the consent status and its message version.
package com.vungle.warren;

public class Vungle {
    public enum Consent {
        OPTED_IN,
        OPTED_OUT
    }

    private static Consent consent;
    private static String consentMessageVersion;

    public static void updateConsentStatus(Consent status, String consentMessageVersion) {
        consent = status;
        Vungle.consentMessageVersion = consentMessageVersion;
    }
}
