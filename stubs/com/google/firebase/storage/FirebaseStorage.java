// Working replacement for Firebase Cloud Storage: objects are files under
// <files dir>/firebase/<app>/storage/objects/<path>, each with its custom metadata in
// <files dir>/firebase/<app>/storage/meta/<path>.json.
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FirebaseStorage {
    private static final Map<String, FirebaseStorage> INSTANCES = new HashMap<>();

    final File objects;
    final File meta;

    FirebaseStorage(FirebaseApp app) {
        File dir = app.dataDir("storage");
        objects = new File(dir, "objects");
        meta = new File(dir, "meta");
    }

    public static FirebaseStorage getInstance(FirebaseApp app) {
        synchronized (INSTANCES) {
            FirebaseStorage storage = INSTANCES.get(app.getName());
            if (storage == null) {
                storage = new FirebaseStorage(app);
                INSTANCES.put(app.getName(), storage);
            }
            return storage;
        }
    }

    public static FirebaseStorage getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
