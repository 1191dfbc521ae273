/*
 * Carries an infobox version check through a Firebase sign-in. The finished task is recorded on
 * owner before getSignedInStatic reads it, and the anonymous retry reuses gameId unchanged.
 */
package tasks;

import androidx.annotation.NonNull;

import app.callbacks.TaskResults;

import com.facebook.analytics.bridge.f_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * gtFiIbV with a Facebook credential: checks the infobox version once signed in; a failed sign-in
 * is tried once more anonymously, and a second failure reports 0 (no update).
 */
public final class InfoboxVersionCredentialListener implements OnCompleteListener<Object> {
    public final f_2 owner;
    public final String gameId;

    /**
     * gameId is handed unchanged to syncInfoboxStatic on either signed-in path.
     */
    public InfoboxVersionCredentialListener(f_2 owner, String gameId) {
        this.owner = owner;
        this.gameId = gameId;
    }

    @Override
    public final void onComplete(@NonNull Task<Object> task) {
        TaskResults.recordSignedIn(task, this.owner);
        if (f_2.getSignedInStatic(this.owner)) {
            f_2.syncInfoboxStatic(this.owner, this.gameId);
        } else {
            // The retry listener records its own task first. If it is still not signed in, 0 is
            // reported and no further sign-in is tried.
            f_2.getFirebaseAuth(this.owner).signInAnonymously().addOnCompleteListener(new OnCompleteListener<Object>() {
                @Override
                public final void onComplete(@NonNull Task<Object> task) {
                    TaskResults.recordSignedIn(task, owner);
                    if (f_2.getSignedInStatic(owner)) {
                        f_2.syncInfoboxStatic(owner, gameId);
                    } else {
                        // Only this branch reports without syncing, because the outer failure
                        // never reports directly.
                        f_2.reportInfoboxIsNeedUpdateStatic(owner, 0);
                    }
                }
            });
        }
    }
}
