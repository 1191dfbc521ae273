/*
 * Carries a forced game-file download through a Firebase sign-in. The finished task is recorded on
 * owner before getSignedInStatic reads owner, so the check sees that task's outcome. The four
 * fields are set once at construction and reused unchanged by the anonymous retry.
 */
package tasks;

import androidx.annotation.NonNull;

import app.callbacks.TaskResults;

import com.facebook.analytics.bridge.f_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * fDlFiF with a Facebook credential: runs the forced download once signed in; a failed sign-in is
 * tried once more anonymously, and a second failure reports the download failed.
 */
public final class ForceDownloadCredentialListener implements OnCompleteListener<Object> {
    public final f_2 owner;
    public final String storage;
    public final String filename;
    public final String localPath;

    /**
     * All four values go straight to downloadGameFileStatic, and none is checked here.
     */
    public ForceDownloadCredentialListener(f_2 owner, String storage, String filename, String localPath) {
        this.owner = owner;
        this.storage = storage;
        this.filename = filename;
        this.localPath = localPath;
    }

    @Override
    public final void onComplete(@NonNull Task<Object> task) {
        TaskResults.recordSignedIn(task, this.owner);
        if (f_2.getSignedInStatic(this.owner)) {
            // The trailing true is the same on both download paths.
            f_2.downloadGameFileStatic(this.owner, this.storage, this.filename, this.localPath, true);
        } else {
            // The nested listener repeats the record-then-check order. Its failure branch ends the
            // chain, so at most one extra sign-in follows the first task.
            f_2.getFirebaseAuth(this.owner).signInAnonymously().addOnCompleteListener(new OnCompleteListener<Object>() {
                @Override
                public final void onComplete(@NonNull Task<Object> task) {
                    TaskResults.recordSignedIn(task, owner);
                    if (f_2.getSignedInStatic(owner)) {
                        f_2.downloadGameFileStatic(owner, storage, filename, localPath, true);
                    } else {
                        f_2.reportDownloadFileFailedNow(owner);
                    }
                }
            });
        }
    }
}
