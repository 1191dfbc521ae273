// Stand-in for Firebase Remote Config: information about the config, here its settings.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigInfo {
    FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings(false, 43200L);

    public FirebaseRemoteConfigSettings getConfigSettings() {
        return settings;
    }
}
