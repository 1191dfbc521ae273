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
     * handleTask always runs first. If the OooO00o check fails, the task from OooO0Oo(owner).h()
     * is awaited and the check is repeated once. A second failure calls OooO0O0 instead of
     * OooO0OO.
     */
    @Override
    public final void onComplete(@NonNull final Task<Object> task) {
        TaskResults.handleTask(task, this.owner);
        if (f_2.OooO00o(this.owner)) {
            f_2.OooO0OO(owner, gameId, path);
        } else {
            f_2.OooO0Oo(this.owner).h().addOnCompleteListener(new OnCompleteListener<Object>() {
                @Override
                public final void onComplete(@NonNull final Task<Object> task) {
                    TaskResults.handleTask(task, GameTaskCompleteListener.this.owner);
                    if (f_2.OooO00o(GameTaskCompleteListener.this.owner)) {
                        f_2.OooO0OO(GameTaskCompleteListener.this.owner, GameTaskCompleteListener.this.gameId, GameTaskCompleteListener.this.path);
                    } else {
                        f_2.OooO0O0(GameTaskCompleteListener.this.owner);
                    }
                }
            });
        }
    }
}
