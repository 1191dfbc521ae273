/*
 * Decides what to do with a loaded UMP consent form. On status 2 it keeps the form on the manager,
 * then either shows the custom form or reports true. On status 1 it stores gdprStatus 3 through
 * c_2 before running the manager's own GDPR flow. Any other status runs that flow without the
 * store. Both non-2 paths report false, or exit through ErrorExit when MJSDK.getIsUseOGRDg() is
 * false.
 */
package app.callbacks;

import com.calratec.sdk.base.MJSDK;
import com.facebook.analytics.bridge.a_2;
import com.facebook.analytics.bridge.h_2;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import ad.waterfall.ErrorExit;

/**
 * Acts on the loaded form by ConsentInformation.getConsentStatus(): 2, 1, or any other value.
 */
public final class ConsentFormListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final a_2 manager;
    public final ConsentInformation consentInfo;
    /**
     * Set at construction and consulted only when the status is 2.
     */
    public final boolean showCustomForm;

    public ConsentFormListener(a_2 manager, ConsentInformation consentInfo, boolean showCustomForm) {
        this.manager = manager;
        this.consentInfo = consentInfo;
        this.showCustomForm = showCustomForm;
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm feedback) {
        // getConsentStatus is read again in the else-if, so the test against 1 uses a second
        // reading.
        if (this.consentInfo.getConsentStatus() == 2) {
            a_2.setConsentForm(this.manager, feedback);
            if (this.showCustomForm) {
                this.manager.showCF();
            } else {
                a_2.notifyGdprResult(this.manager, Boolean.TRUE);
            }
        } else if (this.consentInfo.getConsentStatus() != 1) {
            if (MJSDK.getIsUseOGRDg()) {
                a_2.runGdprFlowStatic(this.manager);
                a_2.notifyGdprResult(this.manager, Boolean.FALSE);
            } else {
                // Reached when the status is neither 2 nor 1 and MJSDK.getIsUseOGRDg() is false;
                // this path reports no result.
                ErrorExit.exitWithError("must use our own gdpr dlg", 0);
            }
        } else if (MJSDK.getIsUseOGRDg()) {
            // The gdprStatus key is stored under the name returned by h_2.getInstance().gUILFN(),
            // and only on status 1.
            com.facebook.analytics.bridge.c_2.setSPI(h_2.getInstance().gUILFN(), "gdprStatus", 3);
            a_2.runGdprFlowStatic(this.manager);
            a_2.notifyGdprResult(this.manager, Boolean.FALSE);
        } else {
            ErrorExit.exitWithError("must use our own gdpr dlg", 0);
        }
    }
}
