// Stand-in for Firebase core: the options an app is set up with (kept, not checked).
package com.google.firebase;

public class FirebaseOptions {
    private final String apiKey;
    private final String applicationId;
    private final String projectId;
    private final String gaTrackingId;
    private final String databaseUrl;
    private final String storageBucket;
    private final String gcmSenderId;

    FirebaseOptions(Builder b) {
        apiKey = b.apiKey;
        applicationId = b.applicationId;
        projectId = b.projectId;
        gaTrackingId = b.gaTrackingId;
        databaseUrl = b.databaseUrl;
        storageBucket = b.storageBucket;
        gcmSenderId = b.gcmSenderId;
    }

    // Builder; d, f, g and h are obfuscated setter names the code calls (meanings from the callers' variable
    // names).
    public static class Builder {
        String apiKey;
        String applicationId;
        String projectId;
        String gaTrackingId;
        String databaseUrl;
        String storageBucket;
        String gcmSenderId;

        public Builder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder setApplicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        public Builder d(String projectId) {
            this.projectId = projectId;
            return this;
        }

        public Builder setGaTrackingId(String gaTrackingId) {
            this.gaTrackingId = gaTrackingId;
            return this;
        }

        public Builder f(String databaseUrl) {
            this.databaseUrl = databaseUrl;
            return this;
        }

        public Builder g(String storageBucket) {
            this.storageBucket = storageBucket;
            return this;
        }

        public Builder h(String gcmSenderId) {
            this.gcmSenderId = gcmSenderId;
            return this;
        }

        /**
         * Builds even when no application id is set, whereas Firebase's FirebaseOptions requires a
         * non-blank application id and throws IllegalStateException without one.
         */
        public FirebaseOptions build() {
            return new FirebaseOptions(this);
        }
    }
}
