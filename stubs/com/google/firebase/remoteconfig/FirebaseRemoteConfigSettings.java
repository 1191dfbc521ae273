// Stand-in for Firebase Remote Config: the config settings (developer mode, minimum fetch interval) and their
// builder (the interval defaults to 12 hours).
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

    public static class Builder {
        private long minimumFetchIntervalSeconds = 43200L;

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            minimumFetchIntervalSeconds = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(false, minimumFetchIntervalSeconds);
        }
    }
}
