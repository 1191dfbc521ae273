/*
 * Completion callback with a single attempt. After TaskResults.recordSignedIn sees the task, a
 * signed-in manager reads user scores with key and value. Otherwise the failure report carries
 * value, unlike the single-value listeners, which pass an empty string.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import com.facebook.analytics.bridge.f_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TwoValueLoginListener implements OnCompleteListener<Object> {
    public final f_2 manager;
    public final String key;
    public final String value;

    public TwoValueLoginListener(f_2 manager, String id, String data) {
        this.manager = manager;
        this.key = id;
        this.value = data;
    }

    @Override
    public void onComplete(@NonNull Task<Object> task) {
        TaskResults.recordSignedIn(task, this.manager);
        if (f_2.getSignedInStatic(this.manager)) {
            f_2.readUserScoresStatic(this.manager, this.key, this.value);
        } else {
            f_2.reportGetScoresFailedStatic(this.manager, this.value);
        }
    }
}
