/*
 * Completion callback that starts f_2.downloadGameFileWithMetaStatic with key, name and value once
 * the manager reports a signed-in state. When the first task leaves it signed out, it requests
 * anonymous sign-in through f_2.getFirebaseAuth and applies the same test to that task's result.
 * Both passes use the outer instance's fields through ChainedRegisterListener.this.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import com.facebook.analytics.bridge.f_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Two attempts with key, name and value; the final failure calls f_2.reportGetMetaDataFailedStatic(manager) with no
 * data.
 */
public final class ChainedRegisterListener implements OnCompleteListener<Object> {
    public final f_2 manager;
    public final String key;
    public final String name;
    public final String value;

    public ChainedRegisterListener(f_2 manager, String id, String name, String data) {
        this.manager = manager;
        this.key = id;
        this.name = name;
        this.value = data;
    }

    @Override
    public void onComplete(@NonNull Task<Object> task) {
        // TaskResults.recordSignedIn runs before the state test on both passes.
        TaskResults.recordSignedIn(task, this.manager);
        if (f_2.getSignedInStatic(this.manager)) {
            f_2.downloadGameFileWithMetaStatic(this.manager, this.key, this.name, this.value);
        } else {
            // The nested listener registers no further listener, so at most two task results are
            // checked before the failure report.
            f_2.getFirebaseAuth(this.manager).signInAnonymously().addOnCompleteListener(new OnCompleteListener<Object>() {
                @Override
                public void onComplete(@NonNull Task<Object> task) {
                    TaskResults.recordSignedIn(task, ChainedRegisterListener.this.manager);
                    if (f_2.getSignedInStatic(ChainedRegisterListener.this.manager)) {
                        f_2.downloadGameFileWithMetaStatic(ChainedRegisterListener.this.manager, ChainedRegisterListener.this.key, ChainedRegisterListener.this.name, ChainedRegisterListener.this.value);
                    } else {
                        f_2.reportGetMetaDataFailedStatic(ChainedRegisterListener.this.manager);
                    }
                }
            });
        }
    }
}
