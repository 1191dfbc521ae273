package com.facebook.analytics.bridge;

import com.calratec.sdk.utils.LogUtil;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/** Told that the consent information update of showCFSecond failed. */
public class a_2$b implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        LogUtil.logError("consent info update failed");
    }
}
