/*
 * Checks that the plugin's sharing and link calls start the expected Android intents. Each test
 * starts the game, and started() takes the next activity the game launched. Every call must be
 * followed by exactly one started() so that each call stays paired with its intent.
 */
package com.calvonia.adplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.unity3d.player.EngineMessages;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdPlugInShareTest {
    @Rule
    public EngineMessages engine = new EngineMessages();

    private Activity game;

    @Before
    public void start() throws Exception {
        game = AdPlugInStart.start();
    }

    private Intent started() {
        return shadowOf(game).getNextStartedActivity();
    }

    @Test
    public void sharingTheAppOpensTheChooser() throws Exception {
        // Both app shares wrap their intent in a system chooser, so only the chooser action is
        // checked.
        AdPlugIn.shareApp("Come and play", "", "Puzzle", "https://example.com/app");
        assertEquals(Intent.ACTION_CHOOSER, started().getAction());
        AdPlugIn.shareAppTwitter("Come and play", "https://example.com/app", "Puzzle", "game");
        assertEquals(Intent.ACTION_CHOOSER, started().getAction());
    }

    @Test
    public void linksTheStoreRatingAndMailStartTheirIntents() throws Exception {
        AdPlugIn.openUrl("https://example.com/news");
        assertEquals(Uri.parse("https://example.com/news"), started().getData());
        AdPlugIn.openStoreApp("com.example.game");
        // A bare package name becomes a market details link.
        assertEquals(Uri.parse("market://details?id=com.example.game"), started().getData());
        // The rating link is opened exactly as it was passed.
        AdPlugIn.showRateApp("market://details?id=com.solbevio.puzzlegame.fc", "Rate us");
        assertEquals(Uri.parse("market://details?id=com.solbevio.puzzlegame.fc"), started().getData());
        AdPlugIn.sendMailUrl("support@example.com", "Help", "Subject", "Body");
        // For mail, the test checks only that some activity started.
        assertNotNull(started());
    }
}
