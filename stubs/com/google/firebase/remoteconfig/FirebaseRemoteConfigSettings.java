// Stand-in for Firebase Remote Config: the config settings (developer mode, minimum fetch interval).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    private final boolean developerMode;
    final long minimumFetchIntervalSeconds;

    protected FirebaseRemoteConfigSettings(boolean developerMode, long minimumFetchIntervalSeconds) {
        this.developerMode = developerMode;
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
    }

    public boolean isDeveloperModeEnabled() {
        return developerMode;
    }
}
