// Stand-in for the Google User Messaging Platform (UMP) SDK, under the short names the code calls it by (d7.*): the consent information (ConsentInformation). The stand-in takes the user to need consent (status 2) until a consent form has been shown and dismissed (status 3, kept in the app's preferences); an update always succeeds and makes the form available.
package d7;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class c_2 {
    static final int UNKNOWN = 0;
    static final int REQUIRED = 2;
    static final int OBTAINED = 3;
    static final String PREFS = "ump_stand_in";
    static final String KEY_STATUS = "consent_status";

    private final SharedPreferences prefs;
    private boolean updated;

    /** Told that the update succeeded. */
    public interface b_2 {
        void a();
    }

    /** Told that the update failed. */
    public interface a_2 {
        void a(e_2 formError);
    }

    c_2(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void requestConsentInfoUpdate(Activity activity, d_2 params, final b_2 onSuccess, final a_2 onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity == null || params == null) {
                if (onFailure != null) {
                    onFailure.a(new e_2(1, "No activity or no request parameters"));
                }
                return;
            }
            updated = true;
            if (prefs.getInt(KEY_STATUS, UNKNOWN) == UNKNOWN) {
                prefs.edit().putInt(KEY_STATUS, REQUIRED).apply();
            }
            if (onSuccess != null) {
                onSuccess.a();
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
