/*
 * Tests Google sign-in through the plugin. Setup starts the game and subscribes the success and
 * failure callbacks, loginGoogle starts a sign-in activity, and answerSignIn returns either a
 * cancelled result or that activity's own result to the game. The plugin's login flag and user id
 * are then compared with the account that Google Sign-In last recorded.
 */
package com.calvonia.adplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.unity3d.player.EngineMessages;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AdPlugInGoogleSignInTest {
    @Rule
    public EngineMessages engine = new EngineMessages();

    private Activity game;

    @Before
    public void start() throws Exception {
        game = AdPlugInStart.start();
        AdPlugIn.subscribeUnityCallBackFunctions(SubscribeType.GOOGLE_LOGIN_SUCCESS.getIndex(), "Main", "OnGoogleLogin");
        AdPlugIn.subscribeUnityCallBackFunctions(SubscribeType.GOOGLE_LOGIN_FAILED.getIndex(), "Main", "OnGoogleLoginFailed");
    }

    // The sign-in screen the plugin started answers; its result comes back through the game activity.
    private void answerSignIn(boolean backedOut) throws InterruptedException {
        // Takes the intent the plugin started, so the answer goes back as the result of that exact
        // request.
        ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
        if (backedOut) {
            // RESULT_CANCELED with no data is what the plugin receives when the user backs out.
            shadowOf(game).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        } else {
            // setup runs the screen through its lifecycle, so it sets its own result code and
            // data.
            SignInHubActivity screen = Robolectric.buildActivity(SignInHubActivity.class, started.intent).setup().get();
            shadowOf(game).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        }
        engine.run(500);
    }

    @Test
    public void signInReportsSuccessAndTheAccount() throws Exception {
        AdPlugIn.loginGoogle();
        answerSignIn(false);
        assertTrue(engine.all(), engine.sent("Main OnGoogleLogin "));
        assertEquals(1, AdPlugIn.isGoogleAlreadyLogin());
        assertEquals(GoogleSignIn.getLastSignedInAccount(game).getId(), AdPlugIn.getGoogleUserID());
    }

    @Test
    public void backedOutSignInEndsInTheFailedCallback() throws Exception {
        AdPlugIn.loginGoogle();
        answerSignIn(true);
        assertTrue(engine.all(), engine.sent("Main OnGoogleLoginFailed "));
        assertEquals(0, AdPlugIn.isGoogleAlreadyLogin());
    }

    @Test
    public void signOutEndsTheSession() throws Exception {
        AdPlugIn.loginGoogle();
        answerSignIn(false);
        // The engine runs after logout before the flag and id are read; afterwards the id is
        // empty, not null.
        AdPlugIn.logoutGoogle();
        engine.run(500);
        assertEquals(0, AdPlugIn.isGoogleAlreadyLogin());
        assertEquals("", AdPlugIn.getGoogleUserID());
    }
}
