package com.facebook.analytics.bridge;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import util.HandlerUtil;

/**
 * Remote config fetch failed: retried every 10000 ms with the same expiration while attempt is
 * below 5; after that fetchStatus becomes 0 (fetch failed).
 */
public final class f_2$k implements OnFailureListener {
    public final int attempt;
    public final long expirationSeconds;
    public final f_2 owner;

    public f_2$k(int attempt, long expirationSeconds, f_2 owner) {
        this.attempt = attempt;
        this.expirationSeconds = expirationSeconds;
        this.owner = owner;
    }

    @Override
    public final void onFailure(@NonNull Exception e) {
        if (this.attempt < 5) {
            HandlerUtil.shared().runDelayed(() -> this.owner.fetchRemoteConfig(this.expirationSeconds, this.attempt + 1), 10000);
        } else {
            f_2.setFFiT((short) 0);
        }
    }
}
