/*
 * Checks that the plugin's analytics calls reach each analytics library. Setup hands back a
 * started game activity, and each test makes one plugin call and then reads it back from that
 * library's recorded events or user properties.
 */
package com.calvonia.adplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.yandex.metrica.YandexMetrica;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdPlugInAnalyticsTest {
    private Activity activity;

    @Before
    public void start() throws Exception {
        // Each test starts from a fresh game activity, and the Firebase check needs that activity
        // to look up its analytics instance.
        activity = AdPlugInStart.start();
    }

    @Test
    public void firebaseEventAndUserPropertyAreRecorded() {
        AdPlugIn.firebaseEvent("level_up_fa");
        AdPlugIn.firebaseSetUserProperty("tier_fa", "gold");
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
        // The name is matched with its quotes, so only the whole event name counts and not a
        // longer name that contains it.
        assertTrue(analytics.readEvents().toString(), analytics.readEvents().toString().contains("\"level_up_fa\""));
        assertEquals("gold", analytics.readUserProperties().get("tier_fa"));
    }

    @Test
    public void facebookEventIsRecorded() {
        AdPlugIn.facebookLogEvent("level_up_fb");
        String events = Arrays.toString(AppEventsLogger.recordedEvents());
        assertTrue(events, events.contains("\"level_up_fb\""));
    }

    @Test
    public void yandexEventIsRecorded() {
        // Only the event name is checked, and the JSON parameter string passed with it is not
        // asserted.
        AdPlugIn.YAMEvent("level_up_ya", "{\"level\":3}");
        String events = Arrays.toString(YandexMetrica.recordedEvents());
        assertTrue(events, events.contains("\"level_up_ya\""));
    }
}
