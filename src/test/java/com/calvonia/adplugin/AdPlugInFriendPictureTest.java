/*
 * Checks that the plugin fetches a Facebook user's picture, saves it as a file and names that
 * file's path in the success callback. Without a login, the failure callback comes instead.
 * Facebook is initialised with the started game activity before the picture call.
 */
package com.calvonia.adplugin;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.facebook.AccessToken;
import com.unity3d.player.EngineMessages;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdPlugInFriendPictureTest {
    @Rule
    public EngineMessages engine = new EngineMessages();

    @Test
    public void aLoggedInPlayerGetsTheFriendPictureSaved() throws Exception {
        Activity game = AdPlugInStart.start();
        AdPlugIn.subscribeUnityCallBackFunctions(SubscribeType.EVENT_J0.getIndex(), "Main", "OnFriendImage");
        AdPlugIn.initFacebook(game);
        AdPlugIn.loginFacebook();
        engine.run(500);
        // the player's own account is one the Graph knows
        String userId = AccessToken.getCurrentAccessToken().getUserId();
        // As the expected path shows, the file path is the files directory with the user id
        // appended directly, with no separator.
        AdPlugIn.getFacebookFriendsImage(userId);
        engine.run(1000);
        File picture = new File(game.getFilesDir() + userId);
        assertTrue(engine.all(), engine.sent("Main OnFriendImage " + picture.getPath()));
        // A non-empty file shows that picture bytes were written, not just that a path was
        // reported.
        assertTrue(picture.length() > 0);
    }

    @Test
    public void withoutAFacebookLoginThePictureFails() throws Exception {
        Activity game = AdPlugInStart.start();
        AdPlugIn.subscribeUnityCallBackFunctions(SubscribeType.EVENT_J2.getIndex(), "Main", "OnFriendImageFailed");
        AdPlugIn.initFacebook(game);
        AdPlugIn.getFacebookFriendsImage("12345");
        engine.run(500);
        assertTrue(engine.all(), engine.sent("Main OnFriendImageFailed"));
    }
}
