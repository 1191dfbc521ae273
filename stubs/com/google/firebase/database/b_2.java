// Working replacement for the Firebase Realtime Database under the obfuscated name of DatabaseReference:
// j(path) child, p(value) setValue, static n() goes offline (nothing to do for the local file).
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

public class b_2 extends DatabaseReference {
    b_2(FirebaseDatabase database, String path) {
        super(database, path);
    }

    public b_2 j(String pathString) {
        return (b_2) child(pathString);
    }

    public Task<Void> p(Object value) {
        return setValue(value);
    }

    public static void n() {
    }
}
