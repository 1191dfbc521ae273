package com.facebook.analytics.bridge;

import com.calratec.sdk.utils.LogUtil;
import com.google.android.gms.tasks.OnSuccessListener;

/** deFiFe: the stored game file was deleted. Nothing is reported back. */
public final class f_2$t implements OnSuccessListener<Object> {
    @Override
    public final void onSuccess(Object result) {
        LogUtil.logDebug("deleteGameFile success");
    }
}
