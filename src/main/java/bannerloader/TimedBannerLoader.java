/*
 * Replaces the plain load start with a timer. The first show or preload arms it once, and each
 * tick reloads every banner that is not already loading.
 */
package bannerloader;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import util.HandlerUtil;

/** Loads the banners after `delay` seconds, then again every `interval` seconds (ldt 1). */
public final class TimedBannerLoader extends banner.BannerLoader {
    private boolean timerStarted = false;

    public TimedBannerLoader(@NonNull ArrayList banners, boolean preload) {
        super(banners, preload);
    }

    @Override
    public void startLoading() {
        if (timerStarted || destroyed) {
            return;
        }
        timerStarted = true;
        // A negative delay is clamped to 0, so the first tick is posted at once.
        HandlerUtil.instance.post(this::tick, Math.max(0, delay) * 1000L);
    }

    private void tick() {
        if (destroyed) {
            return;
        }
        // Clearing started lets loadWhenBidsAreIn run again on every tick; with delay 2 and
        // interval 30, loads start at 2, 32 and 62 seconds.
        started = false;
        loadWhenBidsAreIn();
        if (interval > 0) {
            HandlerUtil.instance.post(this::tick, interval * 1000L);
        }
    }
}
