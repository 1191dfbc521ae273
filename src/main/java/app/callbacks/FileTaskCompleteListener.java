package app.callbacks;

import androidx.annotation.NonNull;

import com.facebook.analytics.bridge.f_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Task listener that runs the follow-up call when the owner check passes and reports otherwise.
 */
public final class FileTaskCompleteListener implements OnCompleteListener<Object>
{
    public final String gameId;
    public final f_2 owner;
    public final String path;
    public FileTaskCompleteListener(final f_2 o,final String g,final String p){
        this.owner = o;
        this.gameId =g;
        this.path =p;
    }

    /**
     * handleTask always runs first. A passing signed-in check calls infoboxDocStatic with gameId and path; a
     * failing one calls reportInfoboxGetUpdateFailedStatic, with no retry.
     */
    @Override
    public final void onComplete(@NonNull final Task<Object> task) {
        TaskResults.recordSignedIn(task, this.owner);

        if (f_2.getSignedInStatic(this.owner)) {
            f_2.infoboxDocStatic(owner, gameId, path);
        } else {
            f_2.reportInfoboxGetUpdateFailedStatic(owner);
        }
    }
}
