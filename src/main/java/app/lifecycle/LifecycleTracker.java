/*
 * Lazily created singleton that owns one tracker. init selects DisabledLifecycleTracker when
 * requestPermission is true, otherwise ActivityLifecycleTracker.
 */
package app.lifecycle;

import android.app.Application;

public class LifecycleTracker {

    private static LifecycleTracker instance;
    private BaseLifecycleTracker tracker;

    public static LifecycleTracker getInstance() {
        if (instance == null) {
            instance = new LifecycleTracker();
        }
        return instance;
    }

    /**
     * Only the first call takes effect; later calls keep the existing tracker and ignore their
     * arguments.
     */
    public void init(Application application, boolean requestPermission, LifecycleCallbacks callbacks) {
        if (this.tracker != null) {
            return;
        }
        this.tracker = (requestPermission)
                ? new DisabledLifecycleTracker(callbacks)
                : new ActivityLifecycleTracker(application, callbacks);
    }

    /**
     * Does nothing before init.
     */
    public void notifyForeground() {
        if (tracker == null) {
            return;
        }

        tracker.onForeground();
    }
}
