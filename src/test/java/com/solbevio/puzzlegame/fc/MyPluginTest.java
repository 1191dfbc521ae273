/*
 * Checks under Robolectric that MyPlugin, after MJSDK.initSDK with the activity, returns a
 * non-empty user id that repeats unchanged on the next call. It also checks that a cloud data
 * version of 7 ends up in PreferenceStore's firebase_storage section.
 */
package com.solbevio.puzzlegame.fc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.calratec.sdk.base.MJSDK;

import util.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyPluginTest {
    @Test
    public void userIdIsKeptAndTheCloudDataVersionReachesTheStore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyPlugin.context = activity;
        MJSDK.initSDK(activity, 3, "dev1", "plat1");
        String id = MyPlugin.getUSERID();
        assertFalse(id.isEmpty());
        assertEquals(id, MyPlugin.getUSERID());
        // The int 7 is matched as 7L, so the store must hold it as a long.
        MyPlugin.setClouldDataVersion(7);
        // the store the bridge keeps (set up by the first initSDK of the process)
        assertTrue(PreferenceStore.getInstance().getAll("firebase_storage").containsValue(7L));
    }
}
