package ad.waterfall;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calratec.sdk.ma2.adapters.MA2BaseAdapter;
import com.calratec.sdk.ma2.adapters.max.MA2MaxAdapter;

import java.lang.ref.WeakReference;
import java.util.Collection;

import ads.core.AdError2;
import ads.core.AdListener2;

import mediation.WaterfallCallback;

/**
 * The waterfall of one ad slot: keeps the load state that its subclasses (BannerAd,
 * InterstitialAd2, RewardVideoAd) compute from their adapters, takes the adapters' results and
 * tells the listener once the slot is loaded, failed, shown or closed.
 * Load states: 0 waiting, 1 loading, 2 loaded, 3 failed, 4 playing, 5 closed, 6 error.
 */
public abstract class LoadCore extends WaterfallLoader {
    @NonNull
    public final WeakReference<Activity> activityRef;
    public int loadState = 0;
    public int previousLoadState = 0;
    public int lastLoadState = 0;
    public short maxLoadCount = 0;
    public int reloadLimit = 0;
    public short shownLoadIndex = 0;
    /** The waterfall's adapters whose load has not ended yet. */
    @NonNull
    public final Collection<MA2BaseAdapter> loadingAdapters = adapters;
    @Nullable
    public MA2BaseAdapter readyAdapter;
    @Nullable
    public MA2BaseAdapter showingAdapter;
    @Nullable
    public MA2BaseAdapter pendingAdapter;
    @Nullable
    public MA2BaseAdapter shownAdapter;
    public int skippedCount = 0;
    public int adType = 0;
    @NonNull
    public final String adUnitName;
    @NonNull
    public String logTag;
    @Nullable
    public String id;
    /** The load id of the ad on screen, from its show until its close; release() ends a show still open. */
    @Nullable
    public String session;
    public long showStartTime = 0;

    public LoadCore(@NonNull String placementId, @NonNull Activity activity) {
        super(placementId, activity);
        activityRef = new WeakReference<>(activity);
        adUnitName = placementId;
        logTag = placementId;
        setTag(placementId);
    }

    @Nullable
    public abstract AdError2 checkLoadAd();

    public abstract int getLoadState();

    public abstract void createAdapters();

    public void onPlayStart() {
    }

    public void onPlayEnd() {
    }

    public void onAdReset() {
    }

    /** Banner height in dp; -1 (no size) for the full-screen slots. */
    public float getBannerHeightDp() {
        return -1f;
    }

    /** Banner width in dp; -1 (no size) for the full-screen slots. */
    public float getBannerWidthDp() {
        return -1f;
    }

    /** The adapters load at the slot's banner size. */
    @Override
    public final float getAdWidth() {
        return getBannerWidthDp();
    }

    @Override
    public final float getAdHeight() {
        return getBannerHeightDp();
    }

    public final void setListener(@Nullable AdListener2 listener) {
        this.listener = listener;
    }

    public final void setWaterfallCallback(@Nullable WaterfallCallback callback) {
        setCallback(callback);
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    /** Starts a load round; a slot that is loading, loaded or playing answers its error instead. */
    public final void loadAd() {
        scheduleWaterfall();
    }

    /** Ends the slot: a show still open is closed, the pending timeouts stop and its adapters go. */
    public void destroy() {
        if (loadState == 4) {
            notifyClosed();
        }
        for (android.os.CountDownTimer timer : loadTimers.values()) {
            timer.cancel();
        }
        loadTimers.clear();
        for (MA2BaseAdapter adapter : adapters) {
            adapter.destroyBannerView();
        }
        adapters.clear();
        readyAdapter = null;
        pendingAdapter = null;
        showingAdapter = null;
        if (shownAdapter != null) {
            shownAdapter.destroyBannerView();
            shownAdapter = null;
        }
        maxAdapter = null;
        amazonAdapter = null;
        loadState = 0;
    }

    /** Seconds since the ad on screen was shown. */
    public final double getShowDuration() {
        return showStartTime == 0 ? 0.0d : (System.currentTimeMillis() - showStartTime) / 1000.0d;
    }

    /** Ends the round for the ad being shown (fullscreen): its winner's revenue is reported. */
    public final void setLoadInterval(short grade, short delay) {
        winner = showingAdapter;
        continueWaterfall(grade, delay);
    }

    /** Ends the round for the banner put on screen: its winner's revenue is reported. */
    public final void setWindow(short grade, short delay) {
        winner = shownAdapter;
        continueWaterfall(grade, delay);
    }

    public final void onShowFailed(@NonNull AdError2 error) {
        notifyShowFailed(error);
    }

    // ---------------------------------------------------------------- WaterfallLoader's steps

    @Nullable
    @Override
    public final AdError2 getPendingError() {
        return checkLoadAd();
    }

    @Override
    public final int getWaterfallState() {
        return getLoadState();
    }

    @Override
    public final void initWaterfall() {
        adapters.clear();
        lastLoadState = loadState;
        loadState = 1;
        createAdapters();
    }

    @Override
    public final void onMaxAdapterReady(@NonNull MA2MaxAdapter adapter) {
        if (adapter.getLoadEnd()) {
            return;
        }
        adapter.setLoadEnd(true);
        adapter.status = 2;
        pendingAdapter = adapter;
        updateLoadState();
    }

    @Override
    public final void onAdapterSuccess(@NonNull MA2BaseAdapter adapter) {
        if (!adapters.remove(adapter) && adapter.getLoadEnd()) {
            return;
        }
        adapter.setLoadEnd(true);
        adapter.status = 2;
        // The best paying ready adapter is kept.
        if (readyAdapter == null || 2 != readyAdapter.status
                || readyAdapter.getLoadIndex() < adapter.getLoadIndex()
                || readyAdapter.getPriority() < adapter.getPriority()) {
            readyAdapter = adapter;
        }
        updateLoadState();
    }

    @Override
    public final void onAdapterError(@NonNull MA2BaseAdapter adapter, @NonNull String s) {
        if (!adapters.remove(adapter) && adapter.getLoadEnd()) {
            return;
        }
        adapter.setLoadEnd(true);
        adapter.status = 3;
        updateLoadState();
    }

    /** Some config entries could not be built: the round may have nothing left to wait for. */
    public final void onAdapterCreateFailed() {
        updateLoadState();
    }

    /** Reads the state from the adapters and tells the listener when the load has ended. */
    private void updateLoadState() {
        if (loadState != 1) {
            return;
        }
        int state = getLoadState();
        if (state == 1) {
            return;
        }
        lastLoadState = loadState;
        loadState = state;
        if (state == 2) {
            notifyLoaded();
        } else if (state == 3 || state == 6) {
            notifyLoadFailed(new AdError2(101, "no fill"));
        }
    }

    // ---------------------------------------------------------------- show events

    @Override
    public void notifyShown() {
        session = loadId;
        showStartTime = System.currentTimeMillis();
        super.notifyShown();
        onPlayStart();
        onAdReset();
    }

    @Override
    public void notifyClosed() {
        session = null;
        onPlayEnd();
        if (loadState == 4) {
            previousLoadState = loadState;
            loadState = 5;
        }
        if (showingAdapter != null) {
            showingAdapter.status = 0;
            showingAdapter = null;
        }
        super.notifyClosed();
    }

    @Override
    public void notifyShowFailed(@NonNull AdError2 error) {
        session = null;
        if (loadState == 4) {
            previousLoadState = loadState;
            loadState = 5;
        }
        super.notifyShowFailed(error);
    }
}
