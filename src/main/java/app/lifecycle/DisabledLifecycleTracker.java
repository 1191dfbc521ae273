/*
 * Registers for no activity events, so its callbacks run only through
 * LifecycleTracker.notifyForeground.
 */
package app.lifecycle;

public class DisabledLifecycleTracker extends BaseLifecycleTracker {

    private boolean started = false;

    public DisabledLifecycleTracker(LifecycleCallbacks callbacks) {
        super(callbacks);
    }
}
