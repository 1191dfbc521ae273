// Working replacement for Firebase Cloud Storage under its obfuscated name (see FirebaseStorage):
// f() / g(app) getInstance, k() getReference.
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

public class c_2 extends FirebaseStorage {
    c_2(FirebaseApp app) {
        super(app);
    }

    public static c_2 f() {
        return forApp(FirebaseApp.getInstance());
    }

    public static c_2 g(FirebaseApp app) {
        return forApp(app);
    }

    public g_2 k() {
        return new g_2(this, "");
    }
}
