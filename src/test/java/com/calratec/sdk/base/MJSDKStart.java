package com.calratec.sdk.base;

import android.app.Activity;

import com.facebook.analytics.bridge.a_2;
import com.solbevio.gameframework.UnityAndroidToolExtra;
import com.unity3d.player.EngineMessages;

import org.robolectric.Robolectric;

import ad.waterfall.DefaultConfigLoader;

/**
 * Starts MJSDK through the engine's calls, as in a new process: the SDK not yet initialized, a new
 * ad manager and the default ad config not yet copied, so the native library's start runs again.
 */
final class MJSDKStart {
    private MJSDKStart() {
    }

    static Activity start(int mediationType) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MJSDK.isInit = false;
        a_2.sInstance = new a_2();
        DefaultConfigLoader.INSTANCE.defaultCopied = false;
        MJSDK.setLocalMediationType(mediationType);
        MJSDK.initSDK(activity, 3, "dev1", "plat1");
        MJSDK.setUnityListener(UnityAndroidToolExtra.currentcallbackinterfaceforunity);
        return activity;
    }

    /** Lets the start's background init finish (it runs off the main thread), for at most five seconds. */
    static void awaitInit(EngineMessages engine) throws InterruptedException {
        for (int i = 0; i < 50 && !MJSDK.getIsInit(); i++) {
            engine.run(100);
        }
    }

    /** Registers each id as Main CbN (registrations outlive a test: an id registered twice is refused). */
    static void register(int... ids) {
        for (int id : ids) {
            MJSDK.sbUCBFns(id, "Main", "Cb" + id);
        }
    }
}
