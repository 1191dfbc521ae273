package app.callbacks;

import androidx.annotation.NonNull;

import com.facebook.analytics.bridge.f_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion listener that proceeds when the owner check passes, otherwise retries once after a second task.
 */
public final class GameTaskCompleteListener implements OnCompleteListener<Object>
{
    public final String gameId;
    public final f_2 owner;
    public final String path;

    public GameTaskCompleteListener(final f_2 o,final String gi,final String p) {
        this.owner = o;
        this.gameId =gi;
        this.path =p;
    }

    /**
     * handleTask always runs first. If the signed-in check fails, the task from getFirebaseAuth(owner).signInAnonymously()
     * is awaited and the check is repeated once. A second failure calls reportInfoboxGetUpdateFailedStatic instead of
     * infoboxDocStatic.
     */
    @Override
    public final void onComplete(@NonNull final Task<Object> task) {
        TaskResults.recordSignedIn(task, this.owner);
        if (f_2.getSignedInStatic(this.owner)) {
            f_2.infoboxDocStatic(owner, gameId, path);
        } else {
            f_2.getFirebaseAuth(this.owner).signInAnonymously().addOnCompleteListener(new OnCompleteListener<Object>() {
                @Override
                public final void onComplete(@NonNull final Task<Object> task) {
                    TaskResults.recordSignedIn(task, GameTaskCompleteListener.this.owner);
                    if (f_2.getSignedInStatic(GameTaskCompleteListener.this.owner)) {
                        f_2.infoboxDocStatic(GameTaskCompleteListener.this.owner, GameTaskCompleteListener.this.gameId, GameTaskCompleteListener.this.path);
                    } else {
                        f_2.reportInfoboxGetUpdateFailedStatic(GameTaskCompleteListener.this.owner);
                    }
                }
            });
        }
    }
}
