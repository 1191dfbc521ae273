/*
 * Detects app-wide foreground and background by counting activity starts and stops. Foreground is
 * signalled only on a transition from background, and background only when every start has a
 * matching stop. Stops caused by a configuration change, and the start that follows, are ignored.
 * Other callbacks are left empty.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import process.AppProcess;

public class ActivityLifecycleTracker
        extends BaseLifecycleTracker
        implements Application.ActivityLifecycleCallbacks {

    private int startedCount;
    private int stoppedCount;
    private boolean changingConfigurations = false;
    private boolean inForeground;

    /**
     * Unregistering first ensures this instance is registered once. When the process is already
     * foreground, a start is counted so that the first stop balances it.
     */
    ActivityLifecycleTracker(Application application, LifecycleCallbacks callbacks) {
        super(callbacks);
        application.unregisterActivityLifecycleCallbacks(this);
        application.registerActivityLifecycleCallbacks(this);
        if (AppProcess.isInForeground()) {
            inForeground = true;
            startedCount++;
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle oUTState) {
    }

    /**
     * After a configuration change the flag suppresses the foreground check for this start, and it
     * is then cleared.
     */
    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        startedCount++;
        if (!changingConfigurations) {
            if (!inForeground) {
                onForeground();
            }
            inForeground = true;
        }
        changingConfigurations = false;
    }

    /**
     * Example: A starts, B starts (2), A stops, B stops (2 stops), so the counts match and
     * background fires. A rotation stop has isChangingConfigurations true and fires nothing.
     */
    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        stoppedCount++;
        changingConfigurations = activity != null && activity.isChangingConfigurations();
        if (!changingConfigurations && startedCount == stoppedCount) {
            inForeground = false;
            onBackground();
        }
    }
}
