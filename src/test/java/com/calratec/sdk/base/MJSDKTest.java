package com.calratec.sdk.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.facebook.analytics.bridge.a_2;
import com.solbevio.gameframework.UnityAndroidToolExtra;
import com.unity3d.player.EngineMessages;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MJSDKTest {
    // Registrations outlive a test (an id registered twice is refused), so every MJSDK test registers id N as Main CbN.
    @Rule
    public EngineMessages engine = new EngineMessages();

    @Before
    public void start() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MJSDK.initSDK(activity, 3, "dev1", "plat1");
        MJSDK.setUnityListener(UnityAndroidToolExtra.currentcallbackinterfaceforunity);
    }

    @Test
    public void initSdkStartsAndTheFirstRegistrationOfAnIdReachesTheEngine() throws Exception {
        assertTrue(MJSDK.getIsInit());
        MJSDK.sbUCBFns(68, "Main", "Cb68");
        MJSDK.sbUCBFns(68, "Other", "OnGDPR2");
        MJSDK.sGRRlt(1);
        engine.run(1000);
        assertTrue(engine.all(), engine.sent("Main Cb68 0"));
        assertFalse(engine.sent("Other OnGDPR2"));
    }

    @Test
    public void interstitialLoadsReportsReadyAndShows() throws Exception {
        MJSDK.sbUCBFns(54, "Main", "Cb54");
        MJSDK.sbUCBFns(6, "Main", "Cb6");
        MJSDK.sbUCBFns(7, "Main", "Cb7");
        a_2.mjitMan(2);
        engine.run(3000);
        assertEquals(0, MJSDK.iCSIG());
        MJSDK.iIGFJS("{\"id\":\"inter1\",\"mdt\":3,\"ldt\":0}");
        engine.run(3000);
        assertTrue(engine.all(), engine.sent("Main Cb54 interstitial"));
        assertEquals(1, MJSDK.iCSIG());
        MJSDK.shIG();
        engine.run(1000);
        assertTrue(engine.sent("Main Cb6"));
        assertTrue(engine.sent("Main Cb7"));
    }
}
