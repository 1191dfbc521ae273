// Stand-in for the Display.io SDK (members under the short names the code calls): a video player's volume and duration.
package com.brandio.ads.ads.components;

public class VideoPlayer {
    private float volume = 1.0f;
    private double durationSeconds;

    /** The volume, 0 to 1. */
    public float U() {
        return volume;
    }

    /** The duration in seconds. */
    public double O() {
        return durationSeconds;
    }
}
