/*
 * Checks the plugin's Play Games calls: submitting and loading scores, and opening the leaderboard
 * and achievement screens. signIn drives the sign-in round trip by hand. The plugin starts a
 * sign-in activity for result, the test builds that activity from the same intent, and its result
 * code and data are fed back to the game activity. Calls that need a player are made only after
 * that round trip.
 */
package com.calvonia.adplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.unity3d.player.EngineMessages;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AdPlugInGamesTest {
    @Rule
    public EngineMessages engine = new EngineMessages();

    /** The engine asks for sign-in; the sign-in screen answers and its result comes back to the game activity. */
    private void signIn(Activity game) throws Exception {
        AdPlugIn.authenticateLocalPlayer();
        engine.run(300);
        ShadowActivity.IntentForResult request = shadowOf(game).getNextStartedActivityForResult();
        Activity screen = Robolectric.buildActivity(SignInHubActivity.class, request.intent).create().get();
        shadowOf(game).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        engine.run(500);
    }

    @Test
    public void signedInPlayerSubmitsAScoreAndLoadsTheScores() throws Exception {
        Activity game = AdPlugInStart.start();
        AdPlugIn.subscribeUnityCallBackFunctions(SubscribeType.EVENT_T0.getIndex(), "Main", "OnScores");
        signIn(game);
        // Submits 1234 to leaderboard lb1 and runs the engine before loading, so the top scores
        // are read after the submit.
        AdPlugIn.submitScoreToCatagory(1234, "lb1");
        engine.run(500);
        AdPlugIn.getGameCenterTopScores("lb1");
        engine.run(500);
        // code 1 and the scores as JSON (its keys are hidden strings, so the fields can't be told apart)
        assertTrue(engine.all(), engine.sent("Main OnScores 1|[{"));
    }

    @Test
    public void scoresWithoutASignedInPlayerEndWithCode0() throws Exception {
        AdPlugInStart.start();
        AdPlugIn.subscribeUnityCallBackFunctions(SubscribeType.EVENT_T0.getIndex(), "Main", "OnScores");
        AdPlugIn.getGameCenterTopScores("lb1");
        engine.run(500);
        // Without sign-in, the code before the bar is 0.
        assertTrue(engine.all(), engine.sent("Main OnScores 0|"));
    }

    @Test
    public void leaderboardAndAchievementsOpenThePlayGamesScreens() throws Exception {
        Activity game = AdPlugInStart.start();
        signIn(game);
        AdPlugIn.showLeaderboard("lb1");
        engine.run(300);
        // Each screen is identified by the action of the intent the plugin starts for result.
        assertEquals("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES",
                shadowOf(game).getNextStartedActivityForResult().intent.getAction());
        AdPlugIn.showAchievements();
        engine.run(300);
        assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS",
                shadowOf(game).getNextStartedActivityForResult().intent.getAction());
    }
}
