// Stand-in for the Google User Messaging Platform (UMP) SDK: the parameters of a consent-info update, built by its Builder.
package com.google.android.ump;

public class ConsentRequestParameters {
    final boolean tagForUnderAgeOfConsent;

    ConsentRequestParameters(boolean tagForUnderAgeOfConsent) {
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
    }

    /** The builder: setTagForUnderAgeOfConsent sets the under-age-of-consent tag, build builds. */
    public static class Builder {
        private boolean tagForUnderAgeOfConsent;

        public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
            this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(tagForUnderAgeOfConsent);
        }
    }
}
