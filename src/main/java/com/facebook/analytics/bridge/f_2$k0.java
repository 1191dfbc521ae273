/*
 * Handles the outcome of a sign-in made for a game-file upload. When the owner ends up signed in,
 * the file is uploaded unforced. Otherwise one anonymous sign-in is started, and its outcome is
 * handled the same way with no further fallback.
 */
package com.facebook.analytics.bridge;

import androidx.annotation.NonNull;

import app.callbacks.TaskResults;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * ulFiF with a Facebook credential: uploads (unforced) once signed in; a failed sign-in is tried
 * once more anonymously, and a second failure is dropped without a report.
 */
public final class f_2$k0 implements OnCompleteListener<Object> {
    public final f_2 owner;
    public final String storage;
    public final String filename;
    public final String localPath;

    public f_2$k0(f_2 owner, String storage, String filename, String localPath) {
        this.owner = owner;
        this.storage = storage;
        this.filename = filename;
        this.localPath = localPath;
    }

    @Override
    public final void onComplete(@NonNull Task<Object> task) {
        // The outcome is recorded on the owner first, and the branch below reads the owner's
        // signed-in state rather than the task itself.
        TaskResults.recordSignedIn(task, this.owner);
        if (f_2.getSignedInStatic(this.owner)) {
            f_2.uploadGameFileStatic(this.owner, this.storage, this.filename, this.localPath, false);
        } else {
            f_2.getFirebaseAuth(this.owner).signInAnonymously().addOnCompleteListener(new OnCompleteListener<Object>() {
                @Override
                public final void onComplete(@NonNull Task<Object> task) {
                    TaskResults.recordSignedIn(task, owner);
                    if (f_2.getSignedInStatic(owner)) {
                        // This ends the anonymous attempt: if it also leaves the owner signed out,
                        // nothing is uploaded and no caller is told.
                        f_2.uploadGameFileStatic(owner, storage, filename, localPath, false);
                    }
                }
            });
        }
    }
}
