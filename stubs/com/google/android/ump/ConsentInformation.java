// Stand-in for the Google User Messaging Platform (UMP) SDK: the consent information. The stand-in takes the user to need consent (status 2) until a consent form has been shown and dismissed (status 3, kept in the app's preferences); an update always succeeds and makes the form available.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    static final int UNKNOWN = 0;
    static final int REQUIRED = 2;
    static final int OBTAINED = 3;
    static final String PREFS = "ump_stand_in";
    static final String KEY_STATUS = "consent_status";

    private final SharedPreferences prefs;
    private boolean updated;

    /** Told that the update succeeded. */
    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    /** Told that the update failed. */
    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    ConsentInformation(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params, final OnConsentInfoUpdateSuccessListener onSuccess, final OnConsentInfoUpdateFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity == null || params == null) {
                if (onFailure != null) {
                    onFailure.onConsentInfoUpdateFailure(new FormError(1, "No activity or no request parameters"));
                }
                return;
            }
            updated = true;
            if (prefs.getInt(KEY_STATUS, UNKNOWN) == UNKNOWN) {
                prefs.edit().putInt(KEY_STATUS, REQUIRED).apply();
            }
            if (onSuccess != null) {
                onSuccess.onConsentInfoUpdateSuccess();
            }
        });
    }

    public boolean isConsentFormAvailable() {
        return updated;
    }

    public int getConsentStatus() {
        return prefs.getInt(KEY_STATUS, UNKNOWN);
    }
}
