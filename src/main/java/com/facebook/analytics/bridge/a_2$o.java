package com.facebook.analytics.bridge;

import callback.InitListener;

/**
 * The init callback a_2 hands to DefaultConfigLoader with the default ad config; once the config
 * is in place the consent gate opens (as Mobile Ads' completion does on the other init path).
 */
public class a_2$o implements InitListener {
    public final a_2 manager;

    public a_2$o(a_2 manager) {
        this.manager = manager;
    }

    public void onInit() {
        manager.gdprHandled = true;
    }
}
