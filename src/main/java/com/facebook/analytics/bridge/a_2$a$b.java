package com.facebook.analytics.bridge;

import com.calratec.sdk.utils.LogUtil;

import d7.e_2;

/** Told that the consent form of showCFSecond could not be loaded. */
public class a_2$a$b implements d7.f_2.a_2 {
    @Override
    public void onConsentFormLoadFailure(e_2 formError) {
        LogUtil.logError("consent form load failed");
    }
}
