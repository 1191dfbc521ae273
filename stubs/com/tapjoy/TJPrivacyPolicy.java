// Stand-in for the Tapjoy SDK: the privacy policy, keeping what is set.
package com.tapjoy;

public class TJPrivacyPolicy {
    private boolean subjectToGDPR;
    private String userConsent;

    public void setSubjectToGDPR(boolean subjectToGDPR) {
        this.subjectToGDPR = subjectToGDPR;
    }

    public void setUserConsent(String userConsent) {
        this.userConsent = userConsent;
    }
}
