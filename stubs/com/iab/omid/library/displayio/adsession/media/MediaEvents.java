// Stand-in for the IAB Open Measurement SDK (Display.io build): the video events of a session, recorded on it.
package com.iab.omid.library.displayio.adsession.media;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class MediaEvents {
    /**
     * Events go to this object's own list and not to an AdSession, unlike the OM SDK, where media
     * events belong to a session.
     */
    private final List<String> events = new ArrayList<>();

    private void record(String event) {
        events.add(event);
        Log.i("OMID", "media event " + event);
    }

    public void start(float duration, float volume) {
        if (duration <= 0 || volume < 0 || volume > 1) {
            throw new IllegalArgumentException("Invalid duration or volume");
        }
        record("start");
    }

    public void resume() {
        record("resume");
    }

    public void volumeChange(float volume) {
        if (volume < 0 || volume > 1) {
            throw new IllegalArgumentException("Invalid volume");
        }
        record("volumeChange");
    }

    public void pause() {
        record("pause");
    }

    public void firstQuartile() {
        record("firstQuartile");
    }

    public void midpoint() {
        record("midpoint");
    }

    public void thirdQuartile() {
        record("thirdQuartile");
    }

    public void skipped() {
        record("skipped");
    }

    public void complete() {
        record("complete");
    }
}
