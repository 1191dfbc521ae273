package callback;

import android.os.Handler;
import android.os.Looper;

/**
 * Gives a tick listener added its tick on the main thread once the caller's work is done (the
 * default config has been handed over by then).
 */
public final class TickManager {
    public static final TickManager instance = new TickManager();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void addListener(final TickListener listener) {
        handler.post(listener::onTick);
    }
}
