// Working replacement for Firebase Cloud Storage's object metadata under its obfuscated name: w(key) a custom
// metadata value; b_2 is the builder (i(key, value) sets custom metadata, a() builds).
package com.google.firebase.storage;

import java.util.HashMap;
import java.util.Map;

public class f_2 extends StorageMetadata {
    f_2(Map<String, String> custom) {
        super(custom);
    }

    public String w(String key) {
        return getCustomMetadata(key);
    }

    public static class b_2 {
        private final Map<String, String> custom = new HashMap<>();

        public b_2 i(String key, String value) {
            custom.put(key, value);
            return this;
        }

        public f_2 a() {
            return new f_2(new HashMap<>(custom));
        }
    }
}
