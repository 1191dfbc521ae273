package callback;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the tick listeners. A listener added gets its tick on the main thread once the caller's
 * work is done (the default config has been handed over by then).
 */
public final class TickManager {
    public static final TickManager instance = new TickManager();

    private final List<TickListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void addListener(final TickListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
        handler.post(listener::onTick);
    }
}
