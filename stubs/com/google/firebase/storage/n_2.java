// Stand-in for Firebase Cloud Storage's running transfer under its obfuscated name: a Task that can be
// canceled with u() (true when it was still running).
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

public class n_2<TResult> extends Task<TResult> {
    public boolean u() {
        return complete(null, new StorageException(StorageException.ERROR_CANCELED, "The operation was canceled."), true);
    }

    void finish(TResult result, Exception failure) {
        complete(result, failure, false);
    }
}
