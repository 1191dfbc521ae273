/*
 * Failure handler for a Storage download. It keeps every argument of the attempt so it can issue
 * the same download again through the owner with the retry count raised by one. The callback gets
 * false once retrying stops.
 */
package com.facebook.analytics.bridge;

import androidx.annotation.NonNull;

import callback.DownloadCallback;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.storage.StorageException;

import util.HandlerUtil;

/**
 * fiStDdFe: the download failed. A missing object ends with false at once; other failures retry
 * every 10000 ms while retries is below 5, as the metadata read in fiStRSMd does.
 */
public final class f_2$v implements OnFailureListener {
    public final int retries;
    public final DownloadCallback callback;
    public final f_2 owner;
    public final String remotePath;
    public final String localPath;
    public final String storagePath;
    public final String extra;

    public f_2$v(int retries, DownloadCallback callback, f_2 owner, String remotePath, String localPath, String storagePath, String extra) {
        this.retries = retries;
        this.callback = callback;
        this.owner = owner;
        this.remotePath = remotePath;
        this.localPath = localPath;
        this.storagePath = storagePath;
        this.extra = extra;
    }

    @Override
    public final void onFailure(@NonNull Exception e) {
        // -13010 is the Storage SDK's object-not-found error code, so retrying cannot help and
        // false is reported at once.
        if (e instanceof StorageException && ((StorageException) e).getErrorCode() == -13010) {
            if (this.callback != null) {
                this.callback.onResult(false);
            }
        } else if (this.retries < 5) {
            // With a first call at count 0, re-issues happen at counts 1 to 5, 10000 ms apart, so
            // there are at most five retries.
            HandlerUtil.shared().runDelayed(() -> this.owner.downloadStorageFileChecked(this.remotePath, this.localPath,
                    this.storagePath, this.callback, this.retries + 1, this.extra), 10000);
        } else if (this.callback != null) {
            this.callback.onResult(false);
        }
    }
}
