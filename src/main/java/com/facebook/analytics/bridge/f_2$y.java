/*
 * Success handler paired with the download failure handler and built from the same arguments. It
 * reports true to the caller's callback when one was given, and otherwise does nothing.
 */
package com.facebook.analytics.bridge;

import callback.DownloadCallback;

import com.google.android.gms.tasks.OnSuccessListener;

/** fiStDdFe: the file is downloaded to localPath; tells the caller's callback. */
public final class f_2$y implements OnSuccessListener<Object> {
    public final int retries;
    public final DownloadCallback callback;
    public final f_2 owner;
    public final String remotePath;
    public final String localPath;
    public final String storagePath;
    public final String extra;

    public f_2$y(int retries, DownloadCallback callback, f_2 owner, String remotePath, String localPath, String storagePath, String extra) {
        this.retries = retries;
        this.callback = callback;
        this.owner = owner;
        this.remotePath = remotePath;
        this.localPath = localPath;
        this.storagePath = storagePath;
        this.extra = extra;
    }

    @Override
    public final void onSuccess(Object snapshot) {
        // With a null callback, the completed download goes unreported, though the file is already
        // at localPath.
        if (this.callback != null) {
            this.callback.onResult(true);
        }
    }
}
