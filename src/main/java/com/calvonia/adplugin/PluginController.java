package com.calvonia.adplugin;

import android.app.Activity;

/**
 * Start-up stages of the plugin: AdPlugIn's start hands it the activity, walks it through prepare, update,
 * launch stage, restore, preload and start, and asks it whether the launch events may be logged yet.
 */
public class PluginController {
    private static PluginController instance;

    private Activity activity;
    private int launchStage;
    private boolean prepared;

    public static synchronized PluginController getInstance() {
        if (instance == null) {
            instance = new PluginController();
        }
        return instance;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public boolean canLogFirebaseEvent() {
        return activity != null;
    }

    public boolean canLogTgaEvent() {
        return activity != null;
    }

    public boolean canLogFacebookEvent() {
        return activity != null;
    }

    public void prepare() {
        prepared = true;
    }

    public void update() {
        if (!prepared) {
            prepare();
        }
    }

    public void setLaunchStage(int stage) {
        launchStage = stage;
    }

    public void restoreState() {
        if (launchStage == 0) {
            launchStage = 1;
        }
    }

    public void preload() {
        update();
    }

    /** The last stage: nothing is left to run once preload has. */
    public void start() {
    }
}
