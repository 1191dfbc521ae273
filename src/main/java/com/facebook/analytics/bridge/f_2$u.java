/*
 * Passes a successful Storage metadata read to an optional callback, always with true. When the
 * callback is null, the metadata is discarded.
 */
package com.facebook.analytics.bridge;

import callback.MetadataCallback;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.StorageMetadata;

/** fiStRSMd: the metadata was read; hands it to the caller's callback. */
public final class f_2$u implements OnSuccessListener<Object> {
    public final MetadataCallback callback;

    public f_2$u(MetadataCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object metadata) {
        // A null callback is allowed and means nobody is told.
        if (this.callback != null) {
            this.callback.onResult(true, (StorageMetadata) metadata);
        }
    }
}
