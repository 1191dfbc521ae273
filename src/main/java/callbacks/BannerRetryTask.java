package callbacks;

import androidx.annotation.NonNull;

import com.facebook.analytics.bridge.a_2;

/**
 * Asks the bridge again for a banner init that came before the SDK init had finished: iB for
 * cached 0, iBNav for cached 1 (each re-checks and, if still too early, posts this task again).
 */
public final class BannerRetryTask implements Runnable {
    @NonNull
    public final a_2 bridge;
    @NonNull
    public final String[] params;
    public final int location;
    public final int preloadTime;
    public final int cached;

    public BannerRetryTask(@NonNull a_2 bridge, @NonNull String[] params, int location, int preloadTime, int cached) {
        this.bridge = bridge;
        this.params = params;
        this.location = location;
        this.preloadTime = preloadTime;
        this.cached = cached;
    }

    @Override
    public void run() {
        if (1 == cached) {
            bridge.iBNav(params, location, preloadTime);
        } else {
            bridge.iB(params, location, preloadTime);
        }
    }
}
