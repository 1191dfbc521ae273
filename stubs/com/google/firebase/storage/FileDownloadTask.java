// Working replacement for Firebase Cloud Storage: a download of an object into a local file.
package com.google.firebase.storage;

public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {
    TaskSnapshot snapshot(long bytes) {
        return new TaskSnapshot(bytes);
    }

    public static class TaskSnapshot {
        final long bytes;

        TaskSnapshot(long bytes) {
            this.bytes = bytes;
        }
    }
}
