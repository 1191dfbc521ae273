package com.facebook.analytics.bridge;

import androidx.annotation.NonNull;

import com.calratec.sdk.utils.LogUtil;
import com.google.android.gms.tasks.OnFailureListener;

/** deFiFe: deleting the stored game file failed. Only logged. */
public final class f_2$s implements OnFailureListener {
    @Override
    public final void onFailure(@NonNull Exception e) {
        LogUtil.logError("deleteGameFile failed:" + e.getMessage());
    }
}
