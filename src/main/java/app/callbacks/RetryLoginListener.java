/*
 * Completion callback that passes key and value to f_2.checkRemoteVersionMetaStatic once the
 * manager reports a signed-in state. If the first task leaves it signed out, it makes one
 * anonymous sign-in request and tests that result the same way. A second failure calls
 * f_2.reportIsNeedDownloadFileStatic with 2.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import com.facebook.analytics.bridge.f_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Two attempts like ChainedLoginListener, but key and value go to f_2.checkRemoteVersionMetaStatic.
 */
public final class RetryLoginListener implements OnCompleteListener<Object> {
    public final f_2 manager;
    public final String key;
    public final String value;

    public RetryLoginListener(f_2 manager, String id, String data) {
        this.manager = manager;
        this.key = id;
        this.value = data;
    }

    @Override
    public void onComplete(@NonNull Task<Object> task) {
        TaskResults.recordSignedIn(task, this.manager);
        if (f_2.getSignedInStatic(this.manager)) {
            f_2.checkRemoteVersionMetaStatic(this.manager, this.key, this.value);
        } else {
            // The nested listener reads the outer fields through RetryLoginListener.this and
            // registers no listener of its own, so at most two task results are checked.
            f_2.getFirebaseAuth(this.manager).signInAnonymously().addOnCompleteListener(new OnCompleteListener<Object>() {
                @Override
                public void onComplete(@NonNull Task<Object> task) {
                    TaskResults.recordSignedIn(task, RetryLoginListener.this.manager);
                    if (f_2.getSignedInStatic(RetryLoginListener.this.manager)) {
                        f_2.checkRemoteVersionMetaStatic(RetryLoginListener.this.manager, RetryLoginListener.this.key, RetryLoginListener.this.value);
                    } else {
                        f_2.reportIsNeedDownloadFileStatic(RetryLoginListener.this.manager, 2);
                    }
                }
            });
        }
    }
}
