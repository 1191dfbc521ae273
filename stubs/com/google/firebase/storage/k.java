// Working replacement for Firebase Cloud Storage's reference under an older obfuscated name: a(path) child,
// h() metadata.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class k extends StorageReference {
    k(FirebaseStorage storage, String path) {
        super(storage, path);
    }

    public k a(String pathString) {
        return new k(storage, join(path, pathString));
    }

    public Task<j> h() {
        try {
            return Tasks.forResult(new j(readMeta()));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
