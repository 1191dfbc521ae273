/*
 * Checks the plugin's own promotion screens. A titled local push ad opens the promotion activity
 * and reports both shown and closed, the exit wall opens its activity immediately, and a local
 * video with no asset stays unprepared. Callbacks are subscribed before each call, and the
 * promotion activity is built from the exact intent the plugin started, so its close reaches the
 * same plugin.
 */
package com.calvonia.adplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.calvonia.adplugincore.VideoManager;
import com.calvonia.appwall.ExitActivity;
import com.calvonia.promotion.PromotionActivity;
import com.unity3d.player.EngineMessages;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdPlugInPromotionTest {
    @Rule
    public EngineMessages engine = new EngineMessages();

    @Test
    public void titledPromotionPageOpensAndReportsItsStartAndClose() throws Exception {
        Activity game = AdPlugInStart.start();
        AdPlugIn.subscribeUnityCallBackFunctions(SubscribeType.EVENT_J.getIndex(), "Main", "OnAdShown");
        AdPlugIn.subscribeUnityCallBackFunctions(SubscribeType.EVENT_Z.getIndex(), "Main", "OnAdClosed");
        // Passes a title, a link and 2; the started activity is then checked by its component
        // class.
        AdPlugIn.showLocalPushAd("Our other game", "https://example.com/promo", 2);
        engine.run(300);
        Intent page = shadowOf(game).getNextStartedActivity();
        assertEquals(PromotionActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(engine.all(), engine.sent("Main OnAdShown"));

        PromotionActivity shown = Robolectric.buildActivity(PromotionActivity.class, page).setup().get();
        // Pressing back on the built page is what sends the closed callback.
        shown.onBackPressed();
        engine.run(300);
        assertTrue(engine.all(), engine.sent("Main OnAdClosed"));
    }

    @Test
    public void exitWallOpensBeforeTheAppWallIsLoaded() throws Exception {
        Activity game = AdPlugInStart.start();
        // The exit activity starts even though no app wall was loaded first.
        AdPlugIn.showExitAppWall();
        engine.run(300);
        assertEquals(ExitActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void localVideoOfAMissingAssetIsNotPrepared() throws Exception {
        AdPlugInStart.start();
        AdPlugIn.initLocalVideo("missing.mp4", 0, 0);
        engine.run(300);
        // VideoManager is a shared singleton, so its prepared flag is read right after the run.
        assertFalse(VideoManager.getInstance().prepared);
    }
}
