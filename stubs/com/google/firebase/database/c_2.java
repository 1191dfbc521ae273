// Working replacement for the Firebase Realtime Database under its obfuscated name (see FirebaseDatabase):
// b() getInstance, e(path) getReference.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

public class c_2 extends FirebaseDatabase {
    c_2(FirebaseApp app) {
        super(app);
    }

    public static c_2 b() {
        return shared();
    }

    public b_2 e(String path) {
        return new b_2(this, normalize(path));
    }
}
