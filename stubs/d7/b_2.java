// Stand-in for the Google User Messaging Platform (UMP) SDK, under the short names the code calls it by (d7.*): a loaded consent form (ConsentForm); show puts it up on the main looper, and the stand-in's form is dismissed at once with consent given (status 3).
package d7;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class b_2 {
    private boolean shown;

    /** Told that the form was dismissed, with the error or null. */
    public interface a_2 {
        void a(e_2 formError);
    }

    b_2() {
    }

    public void show(final Activity activity, final a_2 onDismissed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (shown || activity == null) {
                if (onDismissed != null) {
                    onDismissed.a(new e_2(4, shown ? "The form has already been shown" : "No activity"));
                }
                return;
            }
            shown = true;
            activity.getApplicationContext().getSharedPreferences(c_2.PREFS, Context.MODE_PRIVATE)
                    .edit().putInt(c_2.KEY_STATUS, c_2.OBTAINED).apply();
            if (onDismissed != null) {
                onDismissed.a(null);
            }
        });
    }
}
