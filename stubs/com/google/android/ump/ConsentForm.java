// Stand-in for the Google User Messaging Platform (UMP) SDK: a loaded consent form; show puts it up on the main looper, and the stand-in's form is dismissed at once with consent given (status 3).
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ConsentForm {
    private boolean shown;

    /** Told that the form was dismissed, with the error or null. */
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    ConsentForm() {
    }

    public void show(final Activity activity, final OnConsentFormDismissedListener onDismissed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (shown || activity == null) {
                if (onDismissed != null) {
                    onDismissed.onConsentFormDismissed(new FormError(4, shown ? "The form has already been shown" : "No activity"));
                }
                return;
            }
            shown = true;
            activity.getApplicationContext().getSharedPreferences(ConsentInformation.PREFS, Context.MODE_PRIVATE)
                    .edit().putInt(ConsentInformation.KEY_STATUS, ConsentInformation.OBTAINED).apply();
            if (onDismissed != null) {
                onDismissed.onConsentFormDismissed(null);
            }
        });
    }
}
