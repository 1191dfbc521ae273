// Stand-in for the Google User Messaging Platform (UMP) SDK: the entry point: getConsentInformation gives the consent information, loadConsentForm loads a consent form on the main looper.
package com.google.android.ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UserMessagingPlatform {
    /** Told the loaded form. */
    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    /** Told that the form could not be loaded. */
    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context);
    }

    public static void loadConsentForm(Context context, final OnConsentFormLoadSuccessListener onSuccess, final OnConsentFormLoadFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (context == null) {
                if (onFailure != null) {
                    onFailure.onConsentFormLoadFailure(new FormError(1, "No context"));
                }
                return;
            }
            if (onSuccess != null) {
                onSuccess.onConsentFormLoadSuccess(new ConsentForm());
            }
        });
    }
}
