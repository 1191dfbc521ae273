package com.facebook.analytics.bridge;

import com.google.android.gms.tasks.OnSuccessListener;

/** Remote config fetched and activated: fetchStatus 1 lets getFiCL/getFiCS read remote values. */
public final class f_2$l implements OnSuccessListener<Object> {
    @Override
    public final void onSuccess(Object activated) {
        f_2.setFFiT((short) 1);
    }
}
