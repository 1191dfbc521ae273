package com.facebook.analytics.bridge;

import com.calratec.sdk.utils.LogUtil;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/** Told that the consent form of showCFSecond could not be loaded. */
public class a_2$a$b implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        LogUtil.logError("consent form load failed");
    }
}
