package app.callbacks;

import androidx.annotation.NonNull;

import com.facebook.analytics.bridge.f_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion listener that runs the follow-up call when the owner check passes and reports the path otherwise.
 */
public final class StorageTaskCompleteListener implements OnCompleteListener<Object>
{
    public final String gameId;
    public final f_2 owner;
    public final String path;
    public StorageTaskCompleteListener(final f_2 o,final String i,final String p) {
        super();
        this.owner = o;
        this.gameId = i;
        this.path = p;
    }

    /**
     * handleTask always runs first. A passing signed-in check calls readUserScoresStatic with gameId and path; a
     * failing one calls reportGetScoresFailedStatic with the path only.
     */
    @Override
    public final void onComplete(@NonNull final Task<Object> task) {
        TaskResults.recordSignedIn(task, this.owner);

        if (f_2.getSignedInStatic(this.owner)) {
            f_2.readUserScoresStatic(this.owner, this.gameId, this.path);
        } else {
            f_2.reportGetScoresFailedStatic(this.owner, this.path);
        }
    }
}
