package com.calvonia.adplugin;

import android.app.Activity;

/**
 * Records the activity the plugin started with (AdPlugIn's start calls init once).
 */
public final class BtComRec {
    private static Activity activity;

    public static void init(Activity start) {
        activity = start;
    }
}
