// Stand-in for the Google User Messaging Platform (UMP) SDK, under the short names the code calls it by (d7.*): the entry point (UserMessagingPlatform): a gives the consent information, b loads a consent form on the main looper.
package d7;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class f_2 {
    /** Told the loaded form. */
    public interface b_2 {
        void onConsentFormLoadSuccess(d7.b_2 consentForm);
    }

    /** Told that the form could not be loaded. */
    public interface a_2 {
        void onConsentFormLoadFailure(e_2 formError);
    }

    public static c_2 a(Context context) {
        return new c_2(context);
    }

    public static void b(Context context, final b_2 onSuccess, final a_2 onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (context == null) {
                if (onFailure != null) {
                    onFailure.onConsentFormLoadFailure(new e_2(1, "No context"));
                }
                return;
            }
            if (onSuccess != null) {
                onSuccess.onConsentFormLoadSuccess(new d7.b_2());
            }
        });
    }
}
