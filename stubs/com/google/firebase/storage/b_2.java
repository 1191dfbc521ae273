// Working replacement for Firebase Cloud Storage's download task under its obfuscated name; a_2 is its
// snapshot.
package com.google.firebase.storage;

public class b_2 extends FileDownloadTask {
    @Override
    TaskSnapshot snapshot(long bytes) {
        return new a_2(bytes);
    }

    public static class a_2 extends FileDownloadTask.TaskSnapshot {
        a_2(long bytes) {
            super(bytes);
        }
    }
}
