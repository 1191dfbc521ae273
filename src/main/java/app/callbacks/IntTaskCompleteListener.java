package app.callbacks;

import androidx.annotation.NonNull;

import com.facebook.analytics.bridge.f_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Task listener that passes an int code along when the owner check passes, otherwise retries once after a second task.
 */
public final class IntTaskCompleteListener implements OnCompleteListener<Object>
{
    public final String gameId;
    public final f_2 owner;
    public final int resultCode;
    public IntTaskCompleteListener(final f_2 o,final String g,final int r){
        this.owner = o;
        this.gameId = g;
        this.resultCode =r;
    }

    /**
     * handleTask runs first. On a passing signed-in check, resultCode, owner, gameId and
     * getRankKeyStatic(owner), read at call time, are passed on. Otherwise the check is repeated once after
     * getFirebaseAuth(owner).signInAnonymously(), and a second failure does nothing.
     */
    @Override
    public final void onComplete(@NonNull final Task<Object> task) {
        TaskResults.recordSignedIn(task, owner);
        if (f_2.getSignedInStatic(this.owner)) {
            f_2.writeScoresStatic(this.resultCode, this.owner, this.gameId, f_2.getRankKeyStatic(this.owner));
        } else {
            f_2.getFirebaseAuth(this.owner).signInAnonymously().addOnCompleteListener(new OnCompleteListener<Object>() {
                @Override
                public final void onComplete(@NonNull final Task<Object> task) {
                    TaskResults.recordSignedIn(task, IntTaskCompleteListener.this.owner);
                    if (f_2.getSignedInStatic(IntTaskCompleteListener.this.owner)) {
                        f_2.writeScoresStatic(IntTaskCompleteListener.this.resultCode, IntTaskCompleteListener.this.owner, IntTaskCompleteListener.this.gameId, f_2.getRankKeyStatic(IntTaskCompleteListener.this.owner));
                    }
                }
            });
        }
    }
}
