// Stand-in for the Amazon Publisher Services (APS) SDK: the app registration and the settings the code sets on it.
package com.amazon.device.ads;

import android.content.Context;

public class AdRegistration {
    private static AdRegistration instance;
    static String appKey;
    static boolean loggingEnabled;
    static boolean testingEnabled;
    static boolean geoLocationUsed;
    static String[] mraidSupportedVersions;
    static MRAIDPolicy mraidPolicy;
    static DTBAdNetworkInfo adNetworkInfo;
    static CMPFlavor cmpFlavor;
    static ConsentStatus consentStatus;

    public enum CMPFlavor {
        MOPUB_CMP,
        GOOGLE_CMP
    }

    public enum ConsentStatus {
        EXPLICIT_YES
    }

    private AdRegistration() {
    }

    /**
     * Ignores the context and starts nothing, unlike the APS SDK; this stub only keeps the app key
     * and replaces it on every call.
     */
    public static synchronized AdRegistration getInstance(String appKey, Context context) {
        AdRegistration.appKey = appKey;
        if (instance == null) {
            instance = new AdRegistration();
        }
        return instance;
    }

    public static void enableLogging(boolean enabled) {
        loggingEnabled = enabled;
    }

    public static void enableTesting(boolean enabled) {
        testingEnabled = enabled;
    }

    public static void useGeoLocation(boolean used) {
        geoLocationUsed = used;
    }

    public static void setMRAIDSupportedVersions(String[] versions) {
        mraidSupportedVersions = versions;
    }

    public static void setMRAIDPolicy(MRAIDPolicy policy) {
        mraidPolicy = policy;
    }

    public static void setAdNetworkInfo(DTBAdNetworkInfo info) {
        adNetworkInfo = info;
    }

    public static void setCMPFlavor(CMPFlavor flavor) {
        cmpFlavor = flavor;
    }

    public static void setConsentStatus(ConsentStatus status) {
        consentStatus = status;
    }
}
