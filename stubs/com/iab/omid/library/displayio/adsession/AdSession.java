// Stand-in for the IAB Open Measurement SDK (Display.io build): a measurement session: the ad view, the views allowed to cover it, started once; events are recorded and can be read back.
package com.iab.omid.library.displayio.adsession;

import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class AdSession {
    public final AdSessionConfiguration configuration;
    public final AdSessionContext context;
    public final List<View> friendlyObstructions = new ArrayList<>();
    public final List<String> events = new ArrayList<>();
    private View adView;
    private boolean started;

    private AdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        this.configuration = configuration;
        this.context = context;
    }

    public static AdSession createAdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        if (configuration == null || context == null) {
            throw new IllegalArgumentException("Configuration and context are required");
        }
        return new AdSession(configuration, context);
    }

    public void registerAdView(View adView) {
        this.adView = adView;
    }

    public void addFriendlyObstruction(View view, FriendlyObstructionPurpose purpose, String detailedReason) {
        friendlyObstructions.add(view);
    }

    public void start() {
        if (!started) {
            started = true;
            record("sessionStart");
        }
    }

    boolean isStarted() {
        return started;
    }

    void record(String event) {
        events.add(event);
        Log.i("OMID", "ad session event " + event);
    }
}
