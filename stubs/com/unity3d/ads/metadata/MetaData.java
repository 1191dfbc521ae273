// Stand-in for the Unity Ads SDK: metadata (such as consent) set by the app; commit keeps it.
package com.unity3d.ads.metadata;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MetaData {
    static final Map<String, Object> COMMITTED = new HashMap<>();
    private final Map<String, Object> values = new HashMap<>();

    public MetaData(Context context) {
    }

    public boolean set(String key, Object value) {
        values.put(key, value);
        return true;
    }

    public void commit() {
        synchronized (COMMITTED) {
            COMMITTED.putAll(values);
        }
    }
}
