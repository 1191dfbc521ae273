/*
 * Checks that MJSDK calls made after a start reach the analytics libraries' recorders. Each test
 * runs the engine's queued work, makes its calls, runs the engine again and then searches the
 * strings each library recorded. The start before each test rebuilds the SDK with mediation type
 * 2.
 */
package com.calratec.sdk.base;

import static org.junit.Assert.assertTrue;


import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.unity3d.player.EngineMessages;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MJSDKAnalyticsTest {
    @Rule
    public EngineMessages engine = new EngineMessages();

    @Before
    public void start() {
        MJSDKStart.start(2);
    }

    /**
     * Matches by substring, not by parsing: an event counts when its text holds "kind":"<kind>"
     * and the quoted name anywhere, so {"kind":"logEvent","name":"level_won"} matches kind
     * logEvent and name level_won, and an empty array gives false.
     */
    private static boolean recorded(String[] events, String kind, String name) {
        for (String event : events) {
            if (event.contains("\"kind\":\"" + kind + "\"") && event.contains("\"" + name + "\"")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void facebookAndAppsFlyerEventsAreRecordedAfterTheNativeStart() throws Exception {
        // Runs the start's queued work first, so the calls below come after the native start.
        engine.run(500);
        MJSDK.fE("level_won");
        MJSDK.tjE("tutorial_done");
        engine.run(1000);
        // The array's text is the failure message, so a failing assertion shows every recorded
        // event.
        assertTrue(Arrays.toString(AppEventsLogger.recordedEvents()), recorded(AppEventsLogger.recordedEvents(), "logEvent", "level_won"));
        assertTrue(Arrays.toString(AppsFlyerLib.recordedEvents()), recorded(AppsFlyerLib.recordedEvents(), "logEvent", "tutorial_done"));
    }

    @Test
    public void thinkingDataLoginAndLogoutReachTheMainApp() throws Exception {
        // the native library starts ThinkingData with the app id initSDK was given
        engine.run(500);
        MJSDK.lgiMjTG("account-7");
        MJSDK.lgoMjTG();
        engine.run(500);
        String[] events = ThinkingAnalyticsSDK.recordedEvents();
        assertTrue(Arrays.toString(events), recorded(events, "login", "account-7"));
        // The logout is matched on dev1, the device id MJSDKStart.start passes to initSDK, not on
        // the account id logged in just before.
        assertTrue(Arrays.toString(events), recorded(events, "logout", "dev1"));
    }
}
