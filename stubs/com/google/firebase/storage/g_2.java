// Working replacement for Firebase Cloud Storage's reference under its obfuscated name: a(path) child,
// l() metadata, f() delete, k(file) download, r(uri) upload, s(uri, metadata) upload with custom metadata.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;

public class g_2 extends StorageReference {
    g_2(FirebaseStorage storage, String path) {
        super(storage, path);
    }

    public g_2 a(String pathString) {
        return new g_2(storage, join(path, pathString));
    }

    public Task<f_2> l() {
        try {
            return Tasks.forResult(new f_2(readMeta()));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> f() {
        if (!objectFile().isFile()) {
            return Tasks.forException(new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, "Object does not exist at location: " + path));
        }
        objectFile().delete();
        metaFile().delete();
        return Tasks.forResult(null);
    }

    public b_2 k(File destination) {
        b_2 task = new b_2();
        download(task, destination);
        return task;
    }

    public t_2 r(Uri file) {
        t_2 task = new t_2();
        upload(task, file, null);
        return task;
    }

    public t_2 s(Uri file, f_2 metadata) {
        t_2 task = new t_2();
        upload(task, file, metadata == null ? null : metadata.custom);
        return task;
    }
}
