/*
 * Holds the shared state of one ad controller and turns ad events into state changes and listener
 * calls. Subclasses report events through the handle methods, and each forwards to the matching
 * notify method. A notify method sets state where the event changes it and then calls listener, if
 * one is set; with a null listener only the calls are dropped, not the state change. Load latency
 * is measured from loadStartTime, which subclasses stamp when a load begins.
 */
package ads.core;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base of every ad controller: its unit id, activity, load state and listener. The notify and
 * handle methods (two names for the same events) move the state and tell the listener.
 * States: 0 new, 1 loading, 2 loaded, 3 load failed, 4 playing, 5 shown and closed.
 */
public abstract class AdControllerBase {

    /**
     * The notify methods write 2 on load, 3 on a load or show failure, 4 when shown and 5 when
     * closed; notifyOpened, notifyClicked and notifyRewarded leave it unchanged.
     */
    public int state;
    public int adStatus;
    @Nullable
    public AdListener2 listener;
    @NonNull
    public final String adUnitId;
    @NonNull
    public final String unitId;
    @NonNull
    public final String placementId;
    @NonNull
    public final Activity activity;
    public long loadStartTime;
    @Nullable
    public String loadId;
    @Nullable
    public String requestId;
    @Nullable
    public String showPlacement;

    /**
     * adUnitId, unitId and placementId all hold the same string.
     */
    public AdControllerBase(@NonNull String adUnitId, @NonNull Activity activity) {
        this.adUnitId = adUnitId;
        this.unitId = adUnitId;
        this.placementId = adUnitId;
        this.activity = activity;
    }

    @NonNull
    public String getAdUnitId() {
        return adUnitId;
    }

    @NonNull
    public String getAdId() {
        return adUnitId;
    }

    /** Milliseconds since the current load started. */
    public long getLoadLatency() {
        // A zero start time means no load has been stamped, and it yields 0 rather than the whole
        // clock value; a start at 1000 read at 1450 gives 450.
        return loadStartTime == 0 ? 0 : System.currentTimeMillis() - loadStartTime;
    }

    public long getElapsedMs() {
        return getLoadLatency();
    }

    public long getLoadDurationMs() {
        return getLoadLatency();
    }

    public void notifyLoaded() {
        state = 2;
        if (listener != null) listener.onAdLoaded(this);
    }

    public void notifyLoadFailed(@NonNull AdError2 error) {
        state = 3;
        // Unlike the other events, a load failure reaches the listener with the unit id rather
        // than with this controller.
        if (listener != null) listener.onError(adUnitId, error);
    }

    public void notifyTimeout() {
        // A timeout is reported as a load failure with code 115, so it also sets state to 3 and
        // goes to listener.onError.
        notifyLoadFailed(new AdError2(115, "ad load timeout"));
    }

    public void notifyShown() {
        state = 4;
        if (listener != null) listener.onAdShown(this);
    }

    public void notifyOpened() {
        if (listener != null) listener.onAdOpened(this);
    }

    public void notifyShowFailed(@NonNull AdError2 error) {
        // A show failure sets the same state 3 as a load failure.
        state = 3;
        if (listener != null) listener.onShowFailed(this, error);
    }

    public void notifyClicked() {
        if (listener != null) listener.onAdClicked(this);
    }

    public void notifyRewarded() {
        // A reward reaches the listener through onAdReady.
        if (listener != null) listener.onAdReady(this);
    }

    public void notifyClosed() {
        state = 5;
        if (listener != null) listener.onAdClosed(this);
    }

    public void notifyHidden() {
        notifyClosed();
    }

    public void handleLoaded() {
        notifyLoaded();
    }

    public void handleError(@NonNull AdError2 error) {
        notifyLoadFailed(error);
    }

    public void handleShown() {
        notifyShown();
    }

    public void handleShowFailed(@NonNull AdError2 error) {
        notifyShowFailed(error);
    }

    public void handleShowError(@NonNull AdError2 error) {
        notifyShowFailed(error);
    }

    public void handleClicked() {
        notifyClicked();
    }

    public void handleClosed() {
        notifyClosed();
    }

    public void handleOpened() {
        notifyOpened();
    }

    public void handleRewarded() {
        notifyRewarded();
    }
}
