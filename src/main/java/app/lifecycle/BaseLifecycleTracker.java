/*
 * Logs each transition and forwards it to the LifecycleCallbacks given at construction; subclasses
 * and LifecycleTracker call these package-private hooks.
 */
package app.lifecycle;

import logging.Logger;

public abstract class BaseLifecycleTracker {

    private LifecycleCallbacks callbacks;

    public BaseLifecycleTracker(LifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    void onBackground() {
        Logger.log("LifecycleTkr", "App is in background");
        callbacks.onBackgroundCallback();
    }

    void onForeground() {
        Logger.log("LifecycleTkr", "App is in foreground");
        callbacks.onForegroundCallback();
    }
}
