// Stand-in for Cloud Firestore: where a read is answered from (the local replacement has one store).
package com.google.firebase.firestore;

public enum Source {
    DEFAULT,
    SERVER,
    CACHE
}
