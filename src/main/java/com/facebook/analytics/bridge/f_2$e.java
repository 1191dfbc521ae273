package com.facebook.analytics.bridge;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import util.HandlerUtil;

/** uatFSeMjAct: writing the activity document failed: tried again 10000 ms later while the retry count is below 5; after that the data is dropped. */
public final class f_2$e implements OnFailureListener {
    public final int recordErrorArgs;
    public final f_2 owner;
    public final String first;
    public final String second;

    public f_2$e(int recordErrorArgs, f_2 owner, String first, String second) {
        this.recordErrorArgs = recordErrorArgs;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onFailure(@NonNull Exception e) {
        if (this.recordErrorArgs < 5) {
            HandlerUtil.shared().runDelayed(() -> this.owner.scheduleWriteFirestore(this.recordErrorArgs + 1, this.first, this.second), 10000);
        }
    }
}
