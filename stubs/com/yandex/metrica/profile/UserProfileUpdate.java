// Stand-in for the Yandex AppMetrica SDK: one change to a user profile attribute.
package com.yandex.metrica.profile;

import org.json.JSONException;
import org.json.JSONObject;

public class UserProfileUpdate {
    private final String key;
    private final Object value;
    private final boolean delta;

    UserProfileUpdate(String key, Object value, boolean delta) {
        this.key = key;
        this.value = value;
        this.delta = delta;
    }

    void applyTo(JSONObject profile) throws JSONException {
        if (delta) {
            profile.put(key, profile.optDouble(key, 0) + ((Number) value).doubleValue());
        } else {
            profile.put(key, value);
        }
    }
}
