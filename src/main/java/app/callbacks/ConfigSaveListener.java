/*
 * Completion callback for a sign-in task. When the manager reports a signed-in state, it calls
 * f_2.downloadGameFileStatic with its three strings and a true flag. The task goes to
 * TaskResults.recordSignedIn first, and there is no second sign-in attempt.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import com.facebook.analytics.bridge.f_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * One attempt: key, name, value and true on success, else f_2.reportDownloadFileFailedNow(manager) with no data.
 */
public final class ConfigSaveListener implements OnCompleteListener<Object> {
    public final f_2 manager;
    public final String key;
    public final String name;
    public final String value;

    public ConfigSaveListener(f_2 manager, String key, String name, String value) {
        this.manager = manager;
        this.key = key;
        this.name = name;
        this.value = value;
    }

    @Override
    public void onComplete(@NonNull Task<Object> task) {
        // Recorded before the state test, because that test reads the manager rather than this
        // task.
        TaskResults.recordSignedIn(task, manager);
        if (f_2.getSignedInStatic(this.manager)) {
            f_2.downloadGameFileStatic(this.manager, this.key, this.name, this.value, true);
        } else {
            f_2.reportDownloadFileFailedNow(manager);
        }
    }
}
