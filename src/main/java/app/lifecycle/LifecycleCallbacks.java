/*
 * Moves lifecycle work onto the ServiceHub executor. Foreground refreshes and then syncs the app
 * state, and starts the scheduler unless scheduling is disabled in settings. Background only stops
 * the scheduler.
 */
package app.lifecycle;

import services.ServiceHub;

public class LifecycleCallbacks {

    public void onForegroundCallback() {
        ServiceHub m = ServiceHub.getInstance();
        m.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                ServiceHub m = ServiceHub.getInstance();
                m.getAppState().refresh();
                m.getAppState().sync();

                if (!m.getSettings().isSchedulingDisabled()) {
                    m.getScheduler().start();
                }
            }
        });
    }


    public void onBackgroundCallback() {
        ServiceHub m = ServiceHub.getInstance();
        m.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                ServiceHub m = ServiceHub.getInstance();
                m.getScheduler().stop();
            }
        });
    }

}
