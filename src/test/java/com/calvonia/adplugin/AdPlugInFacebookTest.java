/*
 * Exercises the plugin's Facebook login, logout, sharing, permission and friends calls. Before
 * each test the SDK session is logged out, the game is started and the login success and failure
 * callbacks are subscribed, so every test begins with no access token. Results are read from
 * engine messages and from the plugin's login flag and user id, and these are checked against the
 * SDK's current access token.
 */
package com.calvonia.adplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.unity3d.player.EngineMessages;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdPlugInFacebookTest {
    @Rule
    public EngineMessages engine = new EngineMessages();

    @Before
    public void startLoggedOut() throws Exception {
        // Logging out before the start keeps a token left by an earlier test from making the
        // plugin see a logged-in user.
        LoginManager.getInstance().logOut();
        AdPlugInStart.start();
        AdPlugIn.subscribeUnityCallBackFunctions(SubscribeType.EVENT_D.getIndex(), "Main", "OnFacebookLogin");
        AdPlugIn.subscribeUnityCallBackFunctions(SubscribeType.EVENT_R.getIndex(), "Main", "OnFacebookLoginFailed");
    }

    /**
     * Starts a login and runs the engine so its callback is delivered before the test checks it;
     * every test that needs a session calls this first.
     */
    private void logIn() throws InterruptedException {
        AdPlugIn.loginFacebook();
        engine.run(1000);
    }

    @Test
    public void loginSignsInAndReportsTheUser() throws Exception {
        logIn();
        assertTrue(engine.all(), engine.sent("Main OnFacebookLogin "));
        assertEquals(1, AdPlugIn.isFacebookAlreadyLogin());
        assertEquals(AccessToken.getCurrentAccessToken().getUserId(), AdPlugIn.getFacebookUserID());
    }

    @Test
    public void cancelledLoginEndsInTheFailedCallback() throws Exception {
        // Makes the next login cancelled, which the plugin must report through the failed callback
        // while leaving its flag at 0.
        LoginManager.setNextLoginCancelled(true);
        logIn();
        assertTrue(engine.all(), engine.sent("Main OnFacebookLoginFailed "));
        assertEquals(0, AdPlugIn.isFacebookAlreadyLogin());
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        logIn();
        AdPlugIn.logoutFacebook();
        assertEquals(0, AdPlugIn.isFacebookAlreadyLogin());
        // After logout the user id is the empty string, not null.
        assertEquals("", AdPlugIn.getFacebookUserID());
    }

    @Test
    public void inviteShareAndPublishPermissionEndInTheirSuccessCallbacks() throws Exception {
        logIn();
        AdPlugIn.subscribeUnityCallBackFunctions(SubscribeType.EVENT_F.getIndex(), "Main", "OnInvite");
        AdPlugIn.subscribeUnityCallBackFunctions(SubscribeType.EVENT_A.getIndex(), "Main", "OnShare");
        AdPlugIn.subscribeUnityCallBackFunctions(SubscribeType.EVENT_H.getIndex(), "Main", "OnPublishPermission");
        // All three calls are made before a single run, so their answers may arrive in any order
        // and each is checked on its own.
        AdPlugIn.inviteFacebook("https://example.com/app", "");
        AdPlugIn.shareFacebook("https://example.com/app", "Puzzle", "Play with me");
        AdPlugIn.requestPublishPermission();
        engine.run(1000);
        assertTrue(engine.all(), engine.sent("Main OnInvite "));
        assertTrue(engine.all(), engine.sent("Main OnShare "));
        assertTrue(engine.all(), engine.sent("Main OnPublishPermission "));
    }

    @Test
    public void gameFriendsWithoutALoggedInUserEndInTheFailedCallback() throws Exception {
        // Logs out again so that no session exists, even though setup already logged out.
        AdPlugIn.logoutFacebook();
        AdPlugIn.subscribeUnityCallBackFunctions(SubscribeType.EVENT_K.getIndex(), "Main", "OnGameFriendsFailed");
        AdPlugIn.getFacebookUserGameFriends();
        engine.run(500);
        assertTrue(engine.all(), engine.sent("Main OnGameFriendsFailed "));
    }
}
