/*
 * Tests interstitial ads through MJSDK under two mediation types, 5 and 2. Each test starts the
 * SDK, registers ids 6, 7, 54 and 68 to Main callbacks, and waits for the consent answer on id 68.
 * It then loads an interstitial from a JSON spec, and showAndClose shows it and expects both close
 * messages.
 */
package com.calratec.sdk.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calratec.sdk.ma2.adapters.admob.MA2AdmobAdapterInterstitial;
import com.unity3d.player.EngineMessages;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ad.waterfall.InterstitialAd2;
import ads.AdManager;
import app.ads.FallbackInterstitial;

@RunWith(RobolectricTestRunner.class)
public class MJSDKTest {
    @Rule
    public EngineMessages engine = new EngineMessages();

    private void showAndClose() throws Exception {
        // iCSIG must answer 1 before the show, and one show must send both Cb6 and Cb7.
        assertEquals(1, MJSDK.iCSIG());
        MJSDK.shIG();
        engine.run(1000);
        assertTrue(engine.all(), engine.sent("Main Cb6"));
        assertTrue(engine.sent("Main Cb7"));
    }

    @Test
    public void waterfallMediationStartsConsentAndAnInterstitialPassedOnToTheAdapterThatLoads() throws Exception {
        MJSDKStart.start(5);
        MJSDKStart.register(6, 7, 54, 68);
        // Id 68 is already registered to Main Cb68 by register, and the assertions below expect
        // this second registration to have no effect.
        MJSDK.sbUCBFns(68, "Other", "OnGDPR2");
        engine.run(3000);
        assertTrue(MJSDK.getIsInit());
        assertTrue(engine.all(), engine.sent("Main Cb68 1"));
        assertFalse(engine.sent("Other OnGDPR2"));
        // mdt 5 matches this start's mediation type; the other test loads a type 3 spec under type
        // 2.
        MJSDK.iIGFJS("{\"id\":\"w1\",\"mdt\":5,\"ldt\":0}");
        engine.run(3000);
        assertTrue(engine.all(), engine.sent("Main Cb54 interstitial"));
        // Amazon and Fyber have no app id (a hidden key), MAX no ad unit in the default config: AdMob loads
        InterstitialAd2 waterfall = ((FallbackInterstitial) AdManager.instance.primaryAds.get(0)).interstitialAd;
        // 3 is the status both adapters are expected to end in here.
        assertEquals(3, waterfall.amazonAdapter.status);
        assertEquals(3, waterfall.maxAdapter.status);
        assertTrue(waterfall.readyAdapter instanceof MA2AdmobAdapterInterstitial);
        showAndClose();
    }

    @Test
    public void admobMediationStartsConsentAndAMaxInterstitialLoadsAndShows() throws Exception {
        MJSDKStart.start(2);
        MJSDKStart.register(6, 7, 54, 68);
        engine.run(3000);
        assertTrue(engine.all(), engine.sent("Main Cb68 1"));
        // 0 before any interstitial has been loaded.
        assertEquals(0, MJSDK.iCSIG());
        MJSDK.iIGFJS("{\"id\":\"inter1\",\"mdt\":3,\"ldt\":0}");
        engine.run(3000);
        assertTrue(engine.all(), engine.sent("Main Cb54 interstitial"));
        showAndClose();
    }
}
