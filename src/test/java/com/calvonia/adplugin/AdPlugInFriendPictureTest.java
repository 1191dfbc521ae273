package com.calvonia.adplugin;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.unity3d.player.EngineMessages;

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
        AdPlugIn.getFacebookFriendsImage("12345");
        engine.run(1000);
        System.err.println(engine.all());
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
