package util;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Runs work on the main looper or on a background pool. The tree names this helper under several
 * packages and member names (tasks/utils/app.util.HandlerUtil): each name is one of the two jobs,
 * "post to the main thread after a delay" or "run in the background after a delay".
 */
public final class HandlerUtil {

    public static final HandlerUtil instance = new HandlerUtil();
    public static final HandlerUtil INSTANCE = instance;
    public static final Handler scheduler = new Handler(Looper.getMainLooper());
    private static final java.util.concurrent.ScheduledExecutorService pool = Executors.newScheduledThreadPool(2);
    public final ExecutorService executor = pool;

    public static HandlerUtil getInstance() {
        return instance;
    }

    public static HandlerUtil shared() {
        return instance;
    }

    public static HandlerUtil background() {
        return instance;
    }

    public static Handler getHandler() {
        return scheduler;
    }

    public static ExecutorService getExecutor() {
        return pool;
    }

    // main thread

    public static void postDelayed(Runnable runnable, long delayMs) {
        scheduler.postDelayed(runnable, delayMs);
    }

    public static void postMain(Runnable runnable, long delayMs) {
        scheduler.postDelayed(runnable, delayMs);
    }

    public static void runDelayed(Runnable runnable, long delayMs) {
        scheduler.postDelayed(runnable, delayMs);
    }

    public static void runOnMainThread(Runnable runnable, long delayMs) {
        scheduler.postDelayed(runnable, delayMs);
    }

    public static void schedule(Runnable runnable, long delayMs) {
        scheduler.postDelayed(runnable, delayMs);
    }

    public void post(Runnable runnable) {
        scheduler.post(runnable);
    }

    public void post(Runnable runnable, long delayMs) {
        scheduler.postDelayed(runnable, delayMs);
    }

    public void postOnUi(Runnable runnable, long delayMs) {
        scheduler.postDelayed(runnable, delayMs);
    }

    public void runNow(Runnable runnable) {
        scheduler.post(runnable);
    }

    public void postAlt(Runnable runnable) {
        scheduler.post(runnable);
    }

    public void postDelayedAlt(Runnable runnable, long delayMs) {
        scheduler.postDelayed(runnable, delayMs);
    }

    // background

    public void execute(Runnable runnable) {
        pool.execute(runnable);
    }

    public void execute(Runnable runnable, long delayMs) {
        pool.schedule(runnable, delayMs, TimeUnit.MILLISECONDS);
    }

    public void executeDelayed(Runnable runnable, long delayMs) {
        pool.schedule(runnable, delayMs, TimeUnit.MILLISECONDS);
    }

    public void postBackground(Runnable runnable, long delayMs) {
        pool.schedule(runnable, delayMs, TimeUnit.MILLISECONDS);
    }

    public void submit(Runnable runnable) {
        pool.execute(runnable);
    }

    public void runOnThreadPool(Runnable runnable) {
        pool.execute(runnable);
    }

    /** Runs the given runnables in the background, as an AsyncTask on the executor it is started with. */
    public static class RunnableTask extends AsyncTask<Runnable, Void, Void> {
        @Override
        protected Void doInBackground(Runnable... runnables) {
            for (Runnable runnable : runnables) {
                runnable.run();
            }
            return null;
        }
    }
}
