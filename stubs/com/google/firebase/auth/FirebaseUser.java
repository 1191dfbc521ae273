// Stand-in for Firebase Auth: the signed-in (local fake) account.
package com.google.firebase.auth;

public class FirebaseUser {
    final String uid;
    final boolean anonymous;

    FirebaseUser(String uid, boolean anonymous) {
        this.uid = uid;
        this.anonymous = anonymous;
    }

    public String getUid() {
        return uid;
    }
}
