/*
 * Tests interstitial, rewarded and banner ads through AdPlugIn's static calls. Setup initializes
 * MJSDK on the activity from AdPlugInStart.start and maps each SubscribeType event index to a Main
 * method. Each test then loads, shows and checks the messages.
 */
package com.calvonia.adplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calratec.sdk.base.MJSDK;
import com.unity3d.player.EngineMessages;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdPlugInAdsTest {
    @Rule
    public EngineMessages engine = new EngineMessages();

    @Before
    public void start() throws Exception {
        // the engine starts both plugins; the ad code runs on MJSDK's activity and settings
        MJSDK.initSDK(AdPlugInStart.start(), 3, "dev1", "plat1");
        // Each subscription maps an event's index to a Main method; the tests match on the method
        // names.
        AdPlugIn.subscribeUnityCallBackFunctions(SubscribeType.EVENT_E2.getIndex(), "Main", "OnInterstitialLoaded");
        AdPlugIn.subscribeUnityCallBackFunctions(SubscribeType.EVENT_O0.getIndex(), "Main", "OnInterstitialShown");
        AdPlugIn.subscribeUnityCallBackFunctions(SubscribeType.EVENT_R0.getIndex(), "Main", "OnInterstitialClosed");
        AdPlugIn.subscribeUnityCallBackFunctions(SubscribeType.AD_SHOW_FAILED.getIndex(), "Main", "OnShowFailed");
        AdPlugIn.subscribeUnityCallBackFunctions(SubscribeType.EVENT_E0.getIndex(), "Main", "OnVideoStart");
        AdPlugIn.subscribeUnityCallBackFunctions(SubscribeType.AD_REWARDED.getIndex(), "Main", "OnRewarded");
        AdPlugIn.subscribeUnityCallBackFunctions(SubscribeType.EVENT_Z.getIndex(), "Main", "OnAdClosed");
        AdPlugIn.subscribeUnityCallBackFunctions(SubscribeType.AD_EVENT.getIndex(), "Main", "OnAdEvent");
    }

    @Test
    public void interstitialIsNotReadyBeforeALoadThenLoadsAndShows() throws Exception {
        // Before any load the interstitial answers 0, and a show reports OnShowFailed.
        assertEquals(0, AdPlugIn.isBigAdAvailable());
        AdPlugIn.showBigAd();
        engine.run(500);
        assertTrue(engine.all(), engine.sent("Main OnShowFailed"));
        // Loads with the single id inter1; two seconds of engine time pass before the loaded
        // message and the ready answer 1 are checked.
        AdPlugIn.initIntersitialWithAny(new String[] {"inter1"});
        engine.run(2000);
        assertTrue(engine.all(), engine.sent("Main OnInterstitialLoaded"));
        assertEquals(1, AdPlugIn.isBigAdAvailable());
        AdPlugIn.showBigAd();
        engine.run(1000);
        assertTrue(engine.all(), engine.sent("Main OnInterstitialShown"));
        assertTrue(engine.sent("Main OnInterstitialClosed"));
    }

    @Test
    public void rewardedVideoLoadsShowsAndRewards() throws Exception {
        AdPlugIn.initRewardVideoWithAny(new String[] {"rv1"});
        engine.run(2000);
        assertEquals(1, AdPlugIn.ifSucFetchIncentivizedVideo());
        AdPlugIn.showIncentivizedVideo();
        engine.run(1000);
        assertTrue(engine.all(), engine.sent("Main OnVideoStart"));
        // The rewarded message carries rv1, the id given to initRewardVideoWithAny.
        assertTrue(engine.sent("Main OnRewarded rv1"));
        assertTrue(engine.sent("Main OnAdClosed"));
    }

    @Test
    public void bannerShowsWithItsHeight() throws Exception {
        // initBanner gets banner1 and 1, and showBanner is called at once, without waiting for a
        // load.
        AdPlugIn.initBanner(new String[] {"banner1"}, 1);
        AdPlugIn.showBanner();
        engine.run(2000);
        assertTrue(engine.all(), engine.sent("Main OnAdEvent banner_shown"));
        // The banner height in pixels is only checked to be above 0.
        assertTrue(AdPlugIn.getBannerHeightPx() > 0);
    }
}
