// Working replacement for Firebase Cloud Storage: the custom metadata of an object.
package com.google.firebase.storage;

import java.util.HashMap;
import java.util.Map;

public class StorageMetadata {
    final Map<String, String> custom;

    StorageMetadata(Map<String, String> custom) {
        this.custom = custom == null ? new HashMap<String, String>() : custom;
    }

    public String getCustomMetadata(String key) {
        return custom.get(key);
    }
}
