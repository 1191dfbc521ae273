/*
 * Drives MJSDK's Play Games, player-value, leaderboard, live-event and redeem calls under
 * Robolectric. Unlike most of the other tests, it starts the SDK directly with initSDK on a new
 * activity, without the resets MJSDKStart.start makes. Sign-in is done by hand. The SDK starts the
 * sign-in activity for a result, and the test builds that activity from the intent and passes its
 * result to MJSDK.oMJAR. Results come back as engine messages to Main methods registered by id.
 */
package com.calratec.sdk.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.solbevio.gameframework.UnityAndroidToolExtra;
import com.unity3d.player.EngineMessages;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MJSDKGameServicesTest {
    @Rule
    public EngineMessages engine = new EngineMessages();
    private Activity activity;

    @Before
    public void start() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // 3, dev1 and plat1 are the same values MJSDKStart.start passes.
        MJSDK.initSDK(activity, 3, "dev1", "plat1");
        MJSDK.setUnityListener(UnityAndroidToolExtra.currentcallbackinterfaceforunity);
        // initSDK sets up Play Games for this activity in the background
        engine.run(500);
    }

    private void signInToPlayGames() throws Exception {
        // Cleared first so gcahLP starts a new sign-in even when a sign-in from an earlier test is
        // still marked on the shared GameCenter instance.
        gamecenter.GameCenter.getInstance().signedIn = false;
        MJSDK.gcahLP();
        engine.run(300);
        // the Play Games sign-in screen answers; the game's activity hands its result to MJSDK.oMJAR
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        SignInHubActivity screen = Robolectric.buildActivity(SignInHubActivity.class, started.intent).setup().get();
        MJSDK.oMJAR(started.requestCode, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        engine.run(300);
    }

    @Test
    public void playGamesScoreSubmittedAfterSignInIsReadBack() throws Exception {
        MJSDK.sbUCBFns(69, "Main", "OnGcScores");
        signInToPlayGames();
        // Submits 1200 to board1 and then reads it back, with 300 ms of engine time after each
        // call.
        MJSDK.sbScTC(1200, "board1");
        engine.run(300);
        MJSDK.gGCPCSc("board1");
        engine.run(300);
        // The pattern expects code 0 followed by a JSON array with one entry. The playerId may be
        // any non-empty string, matched by [^\"]+, and (?s) lets .* cross the newlines between
        // messages.
        assertTrue(engine.all(), engine.all().matches("(?s).*UnitySendMessage Main OnGcScores 0\\[\\{\"playerId\":\"[^\"]+\",\"score\":1200\\}\\].*"));
    }

    @Test
    public void achievementsScreenOpensOnceSignedIn() throws Exception {
        signInToPlayGames();
        MJSDK.shAm();
        engine.run(300);
        // The achievements screen is started for a result, so it is the next such intent;
        // signInToPlayGames has already taken the sign-in intent.
        assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void playGamesScoresWhileSignedOutEndInTheFailedResult() throws Exception {
        MJSDK.sbUCBFns(69, "Main", "OnGcScores");
        // not signed in to Play Games (a sign-in from another test is dropped)
        gamecenter.GameCenter.getInstance().signedIn = false;
        MJSDK.gGCTSc("board1");
        engine.run(300);
        // -1 is the failed result for a score read while signed out.
        assertTrue(engine.all(), engine.sent("Main OnGcScores -1"));
    }

    @Test
    public void playerValuesAreKeptAndAnswered() throws Exception {
        MJSDK.sbUCBFns(77, "Main", "OnUserValues");
        // Values go in as JSON with a number and a string; gOVs answers both as strings, so 120
        // comes back as "120".
        MJSDK.sOVs("{\"coins\":120,\"stage\":\"4-2\"}");
        MJSDK.gOVs(new String[]{"coins", "stage"});
        engine.run(300);
        // the result code, then the values (the separator is a hidden string)
        assertTrue(engine.all(), engine.sent("Main OnUserValues 0{\"coins\":\"120\",\"stage\":\"4-2\"}"));
    }

    @Test
    public void leaderboardsLiveEventsAndRedeemWithoutTheirServerAnswerFailed() throws Exception {
        MJSDK.sbUCBFns(79, "Main", "OnLocalBoard");
        MJSDK.sbUCBFns(78, "Main", "OnGlobalBoard");
        MJSDK.sbUCBFns(80, "Main", "OnFriendsBoard");
        MJSDK.sbUCBFns(83, "Main", "OnJoin");
        MJSDK.sbUCBFns(82, "Main", "OnTimeAndRank");
        MJSDK.sbUCBFns(84, "Main", "OnUploadScore");
        MJSDK.sbUCBFns(81, "Main", "OnClaim");
        MJSDK.sbUCBFns(85, "Main", "OnRedeem");
        // All eight calls go out before a single engine run of 300 ms.
        MJSDK.gMJLLBd(new String[]{"stage"}, 1);
        MJSDK.gMJGLBd(new String[]{"stage"}, 1);
        MJSDK.gMJFLBd(new String[]{"stage"}, 1, new String[]{"friend1"});
        MJSDK.JAc("event1");
        MJSDK.GATAR();
        MJSDK.AUdSc("event1", 300);
        MJSDK.CmRd();
        MJSDK.URdm("GIFT2026");
        engine.run(300);
        // Seven callbacks are matched as -1 followed by an object; the redeem answer has another
        // form and is checked below, with the code echoed before the result.
        for (String callback : new String[]{"OnLocalBoard", "OnGlobalBoard", "OnFriendsBoard", "OnJoin", "OnTimeAndRank", "OnUploadScore", "OnClaim"}) {
            assertTrue(callback + "\n" + engine.all(), engine.sent("Main " + callback + " -1{"));
        }
        assertTrue(engine.sent("Main OnRedeem {\"code\":\"GIFT2026\",\"result\":-1"));
    }
}
