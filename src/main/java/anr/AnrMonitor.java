package anr;

import android.os.Handler;
import android.os.Looper;

import watchdog.AnrEvent;

/**
 * ANR watchdog started by h_2.initSdk: posts a tick to the main looper every 5 seconds and, when
 * the tick has not run by the next check, reports the main thread's stack to listener once per
 * hang. callback, when set, hears of the thread being interrupted, which ends it.
 */
public class AnrMonitor extends Thread {
    public interface Listener {
        void onAnr(AnrEvent anrEvent);
    }

    public interface Callback {
        void onInterrupted(InterruptedException e);
    }

    private static final long TIMEOUT_MS = 5000L;

    public Listener listener = null;
    public Callback callback = null;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile long tick = 0L;

    public AnrMonitor() {
        setName("AnrMonitor");
        setDaemon(true);
    }

    @Override
    public void run() {
        boolean reported = false;
        while (!isInterrupted()) {
            boolean idle = tick == 0L;
            if (idle) {
                tick = TIMEOUT_MS;
                mainHandler.post(() -> tick = 0L);
            }
            try {
                Thread.sleep(TIMEOUT_MS);
            } catch (InterruptedException e) {
                if (callback != null) {
                    callback.onInterrupted(e);
                }
                return;
            }
            if (tick == 0L) {
                reported = false;
            } else if (!reported) {
                reported = true;
                if (listener != null) {
                    listener.onAnr(new AnrEvent(Looper.getMainLooper().getThread().getStackTrace()));
                }
            }
        }
    }
}
