// Stand-in for the HyBid (Verve) SDK: keeps the user's consent and the IAB consent string.
package net.pubnative.lite.sdk;

public class UserDataManager {
    private boolean consentGranted;
    private String iabGdprConsentString;

    public void grantConsent() {
        consentGranted = true;
    }

    public void setIABGDPRConsentString(String consentString) {
        iabGdprConsentString = consentString;
    }
}
