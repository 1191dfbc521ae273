// Working replacement for Firebase Cloud Storage: objects are files under
// <files dir>/firebase/<app>/storage/objects/<path>, each with its custom metadata in
// <files dir>/firebase/<app>/storage/meta/<path>.json. Obfuscated names of this class: c_2 and d.
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FirebaseStorage {
    private static final Map<String, c_2> INSTANCES = new HashMap<>();
    private static d defaultOld;

    final File objects;
    final File meta;

    FirebaseStorage(FirebaseApp app) {
        File dir = app.dataDir("storage");
        objects = new File(dir, "objects");
        meta = new File(dir, "meta");
    }

    static c_2 forApp(FirebaseApp app) {
        synchronized (INSTANCES) {
            c_2 storage = INSTANCES.get(app.getName());
            if (storage == null) {
                storage = new c_2(app);
                INSTANCES.put(app.getName(), storage);
            }
            return storage;
        }
    }

    static synchronized d forDefaultOld() {
        if (defaultOld == null) {
            defaultOld = new d(FirebaseApp.getInstance());
        }
        return defaultOld;
    }

    public static FirebaseStorage getInstance() {
        return forApp(FirebaseApp.getInstance());
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
