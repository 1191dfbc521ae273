/*
 * Robolectric tests that drive MJSDK's rewarded video and banner calls end to end. EngineMessages
 * records the messages sent to the engine, so the tests can assert on their text and order. Before
 * each test, the setup starts the SDK, registers numbers and runs the engine.
 */
package com.calratec.sdk.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxAdView;
import com.unity3d.player.EngineMessages;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MJSDKAdsTest {
    @Rule
    public EngineMessages engine = new EngineMessages();

    private Activity activity;

    @Before
    public void start() throws Exception {
        activity = MJSDKStart.start(2);
        // The registered numbers include every CbN the tests assert on: 3, 4, 6, 7, 10, 54, 67 and
        // 73.
        MJSDKStart.register(3, 4, 6, 7, 10, 11, 50, 53, 54, 67, 68, 70, 73);
        engine.run(3000);
    }

    @Test
    public void rewardedVideoLoadsShowsAndRewards() throws Exception {
        MJSDK.iRVGFJS("{\"id\":\"rv1\",\"mdt\":3,\"ldt\":0}");
        engine.run(3000);
        assertTrue(engine.all(), engine.sent("Main Cb54 rewardvideo"));
        // iCSRVG is expected to return 1 once Cb54 for the rewarded video has been sent.
        assertEquals(1, MJSDK.iCSRVG());
        MJSDK.shRVG();
        engine.run(1000);
        String all = engine.all();
        int shown = all.indexOf("Main Cb6 ");
        int reward = all.indexOf("Main Cb10 rv1");
        int hidden = all.indexOf("Main Cb7 ");
        // The shown message must appear after index 0 and before the reward for rv1, which must
        // come before hidden. Cb3 need only appear somewhere.
        assertTrue(all, shown > 0 && all.contains("Main Cb3 ") && shown < reward && reward < hidden);
        assertTrue(all.contains("Main Cb4 "));
    }

    @Test
    public void bannerShowsReportsItsClickHidesAndIsRemoved() throws Exception {
        MJSDK.iBJS("{\"id\":\"banner1\",\"mdt\":3,\"ldt\":0}", 1, 0);
        engine.run(1000);
        MJSDK.shB();
        engine.run(2000);
        assertTrue(engine.all(), engine.sent("Main Cb67"));
        assertTrue(MJSDK.gBHPx() > 0);
        // The banner view is found by walking the activity's view tree, not through MJSDK.
        MaxAdView view = find(activity.getWindow().getDecorView());
        view.performClick();
        engine.run(500);
        assertTrue(engine.sent("Main Cb73"));
        MJSDK.hdB();
        engine.run(500);
        assertEquals(View.GONE, view.getVisibility());
        MJSDK.shB();
        engine.run(500);
        // Showing the banner again restores VISIBLE on the same view that hiding set to GONE.
        assertEquals(View.VISIBLE, view.getVisibility());
        MJSDK.rvB();
        engine.run(500);
        assertEquals(View.GONE, view.getVisibility());
    }

    /**
     * Depth-first search in child order that returns the first MaxAdView, or null if there is
     * none. A null makes the test fail at performClick.
     */
    private static MaxAdView find(View v) {
        if (v instanceof MaxAdView) {
            return (MaxAdView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                MaxAdView found = find(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
