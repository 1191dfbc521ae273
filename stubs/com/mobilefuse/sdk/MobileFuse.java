// Stand-in for the MobileFuse SDK: keeps the privacy preferences.
package com.mobilefuse.sdk;

import com.mobilefuse.sdk.privacy.MobileFusePrivacyPreferences;

public class MobileFuse {
    private static MobileFusePrivacyPreferences privacyPreferences;

    public static void setPrivacyPreferences(MobileFusePrivacyPreferences preferences) {
        privacyPreferences = preferences;
    }
}
