// Stand-in for Firebase Cloud Storage's running transfer: a Task that can be canceled with cancel() (true
// when it was still running).
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

public class StorageTask<TResult> extends Task<TResult> {
    public boolean cancel() {
        return complete(null, new StorageException(StorageException.ERROR_CANCELED, "The operation was canceled."), true);
    }

    void finish(TResult result, Exception failure) {
        complete(result, failure, false);
    }
}
