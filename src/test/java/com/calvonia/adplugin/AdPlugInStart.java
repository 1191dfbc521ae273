package com.calvonia.adplugin;

import com.solbevio.puzzlegame.fc.UnityPlayerActivity;
import com.unity3d.player.EngineSession;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/**
 * Starts the game as the start command does (the manifest's providers, then the activity). The plugin's start stops at a step whose preference keys are
 * hidden strings (README, "Hidden strings"); this finishes what onCreate does after it: it hands the
 * activity's Unity listener to the plugin.
 */
final class AdPlugInStart {
    private AdPlugInStart() {
    }

    static UnityPlayerActivity start() throws Exception {
        EngineSession.startProviders();
        ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class);
        try {
            controller.setup();
        } catch (RuntimeException stoppedAtAHiddenKey) {
            // the step stays as it is
        }
        Field listener = UnityPlayerActivity.class.getDeclaredField("unityListener");
        listener.setAccessible(true);
        AdPlugIn.setUnityListener((UnityCallback) listener.get(controller.get()));
        return controller.get();
    }
}
