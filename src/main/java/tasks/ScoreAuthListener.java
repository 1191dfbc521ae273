/*
 * Writes a score after an anonymous sign-in finishes, recording the task on owner before checking
 * whether owner is signed in.
 */
package tasks;

import androidx.annotation.NonNull;

import app.callbacks.TaskResults;

import com.facebook.analytics.bridge.f_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** smFiS after an anonymous sign-in: writes the score under the rank key once signed in. */
public final class ScoreAuthListener implements OnCompleteListener<Object> {
    public final f_2 owner;
    public final String gameId;
    public final int gameScore;

    public ScoreAuthListener(f_2 owner, String gameId, int gameScore) {
        this.owner = owner;
        this.gameId = gameId;
        this.gameScore = gameScore;
    }

    @Override
    public final void onComplete(@NonNull Task<Object> task) {
        TaskResults.recordSignedIn(task, this.owner);
        // A failed sign-in does nothing here: no retry and no report follow, so the score is not
        // written.
        if (f_2.getSignedInStatic(this.owner)) {
            // The rank key is read from owner when the task completes, not at construction.
            f_2.writeScoresStatic(this.gameScore, this.owner, this.gameId, f_2.getRankKeyStatic(this.owner));
        }
    }
}
