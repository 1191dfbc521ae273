// Working replacement for Firebase Cloud Storage's object metadata under an older obfuscated name:
// w(key) a custom metadata value.
package com.google.firebase.storage;

import java.util.Map;

public class j extends StorageMetadata {
    j(Map<String, String> custom) {
        super(custom);
    }

    public String w(String key) {
        return getCustomMetadata(key);
    }
}
