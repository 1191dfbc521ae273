package com.facebook.analytics.bridge;

import com.google.android.gms.tasks.OnSuccessListener;

/** iFi: hands the Firebase app instance id to the native side. */
public final class f_2$h implements OnSuccessListener<Object> {
    @Override
    public final void onSuccess(Object instanceId) {
        f_2.sFiIID(instanceId == null ? "" : instanceId.toString());
    }
}
