/*
 * Keeps an owner, game id and path fixed at construction for use when a task completes.
 * TaskResults.recordSignedIn is called before the signed-in check is read, and
 * deleteGameFileStaticWithPath is called only when that check returns true.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import com.facebook.analytics.bridge.f_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Same flow as ConditionalTaskListener: deleteGameFileStaticWithPath runs only after a passing signed-in check, and
 * otherwise nothing happens.
 */
public final class ConditionalTaskListenerTwo implements OnCompleteListener<Object>
{
    public final String gameId;
    public final f_2 owner;
    public final String path;
    public ConditionalTaskListenerTwo(final f_2 o,final String gi,final String p){
        this.owner = o;
        this.gameId = gi;
        this.path = p;
    }

    @Override
    public final void onComplete(@NonNull final Task<Object> task) {
        // Runs on every completion, whether the task succeeded or failed.
        TaskResults.recordSignedIn(task, this.owner);

        if (f_2.getSignedInStatic(this.owner)) {
            f_2.deleteGameFileStaticWithPath(this.owner, this.gameId, this.path);
        }
    }
}
