package com.facebook.analytics.bridge;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

/** raFeseEVSS: the config document read failed; the native side gets ("", ""). */
public final class f_2$g implements OnFailureListener {
    @Override
    public final void onFailure(@NonNull Exception e) {
        f_2.nRdFSeMjCon("", "");
    }
}
