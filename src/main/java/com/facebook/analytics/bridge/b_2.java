package com.facebook.analytics.bridge;

/** Runs a_2's default-config init callback (posted by DefaultConfigLoader after its tick). */
public class b_2 implements Runnable {
    public final a_2$o callback;

    public b_2(a_2$o callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onInit();
        }
    }
}
