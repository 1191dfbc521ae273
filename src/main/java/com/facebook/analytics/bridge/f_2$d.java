package com.facebook.analytics.bridge;

import com.calratec.sdk.utils.LogUtil;
import com.google.android.gms.tasks.OnSuccessListener;

/** adFSeMjAct: the activity document was merged. Nothing is reported back. */
public final class f_2$d implements OnSuccessListener<Object> {
    @Override
    public final void onSuccess(Object result) {
        LogUtil.logDebug("adFSeMjAct: the activity document was merged");
    }
}
