package callback;

import com.google.firebase.storage.StorageMetadata;

/** Told once whether a storage metadata read succeeded, with the metadata (null on failure). */
public interface MetadataCallback {
    void onResult(boolean success, StorageMetadata metadata);
}
