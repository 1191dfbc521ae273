/*
 * Completion callback with a single attempt. After TaskResults.recordSignedIn sees the task, a
 * signed-in manager reads scores for value; otherwise f_2.reportGetScoresFailedStatic is called,
 * and no anonymous sign-in is requested.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import com.facebook.analytics.bridge.f_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * One attempt: on a false f_2.getSignedInStatic(manager) it reports an empty string, not value.
 */
public final class LoginResultListener implements OnCompleteListener<Object> {
    public final f_2 manager;
    public final String value;

    public LoginResultListener(f_2 manager, String value) {
        this.manager = manager;
        this.value = value;
    }

    @Override
    public void onComplete(@NonNull Task<Object> task) {
        TaskResults.recordSignedIn(task, this.manager);
        if (f_2.getSignedInStatic(manager)) {
            f_2.readScoresStatic(this.manager, this.value);
        } else {
            f_2.reportGetScoresFailedStatic(this.manager, "");
        }
    }
}
