// Stand-in for the Yandex AppMetrica SDK's user profile: the attribute changes to report.
package com.yandex.metrica.profile;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class UserProfile {
    private final List<UserProfileUpdate> updates;

    private UserProfile(List<UserProfileUpdate> updates) {
        this.updates = updates;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    // Applies the changes to a profile's attributes (used by YandexMetrica.reportUserProfile).
    public void applyTo(JSONObject profile) throws JSONException {
        for (UserProfileUpdate update : updates) {
            update.applyTo(profile);
        }
    }

    public static class Builder {
        private final List<UserProfileUpdate> updates = new ArrayList<>();

        Builder() {
        }

        public Builder apply(UserProfileUpdate update) {
            updates.add(update);
            return this;
        }

        public UserProfile build() {
            return new UserProfile(new ArrayList<>(updates));
        }
    }
}
