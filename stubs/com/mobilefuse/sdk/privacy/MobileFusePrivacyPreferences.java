// Stand-in for the MobileFuse SDK: privacy preferences, built by their Builder.
package com.mobilefuse.sdk.privacy;

public class MobileFusePrivacyPreferences {
    public final String iabConsentString;

    MobileFusePrivacyPreferences(String iabConsentString) {
        this.iabConsentString = iabConsentString;
    }

    public static class Builder {
        private String iabConsentString;

        public Builder setIabConsentString(String iabConsentString) {
            this.iabConsentString = iabConsentString;
            return this;
        }

        public MobileFusePrivacyPreferences build() {
            return new MobileFusePrivacyPreferences(iabConsentString);
        }
    }
}
