/*
 * Completion callback that reads user scores once the manager reports a signed-in state. If the
 * first task leaves the manager signed out, it tries anonymous sign-in a second time. The key and
 * value captured at construction go to f_2.readUserScoresStatic on either pass. Only after the
 * second failure does it call f_2.reportGetScoresFailedStatic, passing value, and no pass goes
 * beyond that.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import com.facebook.analytics.bridge.f_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * On a false f_2.getSignedInStatic(manager), waits on the task from f_2.getFirebaseAuth(manager).signInAnonymously() and checks
 * again.
 */
public final class ChainedLoginListener implements OnCompleteListener<Object> {
    public final f_2 manager;
    public final String key;
    public final String value;

    /**
     * The id and data arguments are stored as key and value.
     */
    public ChainedLoginListener(f_2 manager, String id, String data) {
        this.manager = manager;
        this.key = id;
        this.value = data;
    }

    @Override
    public void onComplete(@NonNull Task<Object> task) {
        TaskResults.recordSignedIn(task, manager);
        if (f_2.getSignedInStatic(this.manager)) {
            f_2.readUserScoresStatic(this.manager, this.key, this.value);
        } else {
            // The inner listener reaches the outer fields through ChainedLoginListener.this, so
            // one instance's strings serve both passes while a new sign-in task is awaited.
            f_2.getFirebaseAuth(manager).signInAnonymously().addOnCompleteListener(new OnCompleteListener<Object>() {
                @Override
                public void onComplete(@NonNull Task<Object> task) {
                    TaskResults.recordSignedIn(task, ChainedLoginListener.this.manager);
                    if (f_2.getSignedInStatic(ChainedLoginListener.this.manager)) {
                        f_2.readUserScoresStatic(ChainedLoginListener.this.manager, ChainedLoginListener.this.key, ChainedLoginListener.this.value);
                    } else {
                        f_2.reportGetScoresFailedStatic(ChainedLoginListener.this.manager, ChainedLoginListener.this.value);
                    }
                }
            });
        }
    }
}
