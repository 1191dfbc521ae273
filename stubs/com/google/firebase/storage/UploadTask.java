// Working replacement for Firebase Cloud Storage's upload task; TaskSnapshot is its snapshot.
package com.google.firebase.storage;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    public static class TaskSnapshot {
        final long bytes;

        TaskSnapshot(long bytes) {
            this.bytes = bytes;
        }
    }
}
