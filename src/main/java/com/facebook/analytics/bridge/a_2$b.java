package com.facebook.analytics.bridge;

import com.calratec.sdk.utils.LogUtil;

import d7.e_2;

/** Told that the consent information update of showCFSecond failed. */
public class a_2$b implements d7.c_2.a_2 {
    @Override
    public void a(e_2 formError) {
        LogUtil.logError("consent info update failed");
    }
}
