// Working replacement for Firebase Cloud Storage under an older obfuscated name (see FirebaseStorage):
// d() getInstance, i() getReference.
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

public class d extends FirebaseStorage {
    d(FirebaseApp app) {
        super(app);
    }

    public static d d() {
        return forDefaultOld();
    }

    public k i() {
        return new k(this, "");
    }
}
