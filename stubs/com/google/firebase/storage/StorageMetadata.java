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

    public static class Builder {
        private final Map<String, String> custom = new HashMap<>();

        public Builder setCustomMetadata(String key, String value) {
            custom.put(key, value);
            return this;
        }

        public StorageMetadata build() {
            return new StorageMetadata(new HashMap<>(custom));
        }
    }
}
