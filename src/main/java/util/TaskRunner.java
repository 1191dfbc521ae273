package util;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * One background worker thread for the analytics work: worker.runDelayed/execute post to it, and
 * scheduler() is a Handler on the same thread for the retries.
 */
public final class TaskRunner {

    public static final TaskRunner worker = new TaskRunner();

    private static HandlerThread thread;
    private static Handler handler;

    private TaskRunner() {
    }

    public static synchronized Handler scheduler() {
        if (handler == null) {
            thread = new HandlerThread("TaskRunner");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    public void runDelayed(Runnable runnable, long delayMs) {
        scheduler().postDelayed(runnable, delayMs);
    }

    public void execute(Runnable runnable) {
        scheduler().post(runnable);
    }
}
