/*
 * Completion callback that reads scores for token once the manager reports a signed-in state. A
 * signed-out result triggers one anonymous sign-in request, whose task goes through the same
 * record-then-test steps. If that pass also fails, it reports an empty string rather than the
 * token.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import com.facebook.analytics.bridge.f_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * On a false f_2.getSignedInStatic(manager), waits on the task from f_2.getFirebaseAuth(manager).signInAnonymously() and checks once
 * more before giving up.
 */
public final class TokenLoginListener implements OnCompleteListener<Object> {
    public final f_2 manager;
    public final String token;

    public TokenLoginListener(f_2 manager, String token) {
        this.manager = manager;
        this.token = token;
    }

    @Override
    public void onComplete(@NonNull Task<Object> task) {
        // TaskResults.recordSignedIn runs before the state test on both passes.
        TaskResults.recordSignedIn(task, this.manager);
        if (f_2.getSignedInStatic(this.manager)) {
            f_2.readScoresStatic(this.manager, this.token);
        } else {
            // The nested listener reaches token and manager through TokenLoginListener.this and
            // adds no listener of its own, so there is no third attempt.
            f_2.getFirebaseAuth(this.manager).signInAnonymously().addOnCompleteListener(new OnCompleteListener<Object>() {
                @Override
                public void onComplete(@NonNull Task<Object> task) {
                    TaskResults.recordSignedIn(task, TokenLoginListener.this.manager);
                    if (f_2.getSignedInStatic(TokenLoginListener.this.manager)) {
                        f_2.readScoresStatic(TokenLoginListener.this.manager, TokenLoginListener.this.token);
                    } else {
                        f_2.reportGetScoresFailedStatic(TokenLoginListener.this.manager, "");
                    }
                }
            });
        }
    }
}
