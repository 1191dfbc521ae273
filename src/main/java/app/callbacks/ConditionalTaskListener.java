package app.callbacks;

import androidx.annotation.NonNull;

import com.facebook.analytics.bridge.f_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Task listener that runs the follow-up call only when the owner check passes.
 */
public final class ConditionalTaskListener implements OnCompleteListener<Object>
{
    public final String gameId;
    public final f_2 owner;
    public final String path;

    public ConditionalTaskListener(final f_2 o,final String g,final String p){
        this.owner = o;
        this.gameId = g;
        this.path = p;
    }

    /**
     * handleTask always runs, and deleteGameFileStaticWithPath follows only when the signed-in check passes. A failed
     * check is neither reported nor retried.
     */
    @Override
    public final void onComplete(@NonNull final Task<Object> task) {
        TaskResults.recordSignedIn(task, this.owner);

        if (f_2.getSignedInStatic(this.owner)) {

            f_2.deleteGameFileStaticWithPath(this.owner, this.gameId, this.path);

        }
    }
}
