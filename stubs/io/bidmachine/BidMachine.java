// Stand-in for the BidMachine SDK: initialization posts to the main looper and tells its callback; the consent and test settings are kept.
package io.bidmachine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class BidMachine {
    static volatile boolean initialized;
    static String sourceId;
    static boolean testMode;
    static Boolean subjectToGDPR;
    static boolean hasConsent;
    static String consentString;

    /**
     * Contacts no server and accepts any source id: success always comes on the next main-looper
     * turn, unlike the SDK.
     */
    public static void initialize(Context context, String sourceId, final InitializationCallback callback) {
        BidMachine.sourceId = sourceId;
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            if (callback != null) {
                callback.onInitialized();
            }
        });
    }

    public static void setTestMode(boolean testMode) {
        BidMachine.testMode = testMode;
    }

    public static void setSubjectToGDPR(Boolean subjectToGDPR) {
        BidMachine.subjectToGDPR = subjectToGDPR;
    }

    public static void setConsentConfig(boolean hasConsent, String consentString) {
        BidMachine.hasConsent = hasConsent;
        BidMachine.consentString = consentString;
    }
}
