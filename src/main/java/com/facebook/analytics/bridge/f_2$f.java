package com.facebook.analytics.bridge;

import com.calratec.sdk.utils.LogUtil;
import com.google.android.gms.tasks.OnSuccessListener;

/** uatFSeMjAct: the activity document was written. Nothing is reported back. */
public final class f_2$f implements OnSuccessListener<Object> {
    @Override
    public final void onSuccess(Object result) {
        LogUtil.logDebug("uatFSeMjAct: the activity document was written");
    }
}
