package com.calvonia.adplugin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdPlugInNotificationTest {
    @Test
    public void aRepeatingNotificationIsStoredAndCancellingItRemovesIt() throws Exception {
        Activity game = AdPlugInStart.start();
        // the schedule's file name and key prefix are hidden strings: as they stand, the file is "" and the key the id
        SharedPreferences schedule = game.getSharedPreferences("", Activity.MODE_PRIVATE);
        AdPlugIn.startNotification(7, -1, 20, 30, "Come back", "Your puzzle waits");
        assertTrue(schedule.contains("7"));
        AdPlugIn.cancelNotificationById(7);
        assertFalse(schedule.contains("7"));
    }
}
