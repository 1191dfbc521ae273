/*
 * Loads a native ad and turns its state changes and clicks into listener callbacks and beacon
 * requests. load fetches the ad and moves the result to the main scheduler. It then schedules
 * expiry from the response TTL and dispatches LOAD, and observeAd subscribes to the ad's state
 * stream and to the shared click subject filtered to this ad. handleStateChange fires impression
 * beacons, click tracking, TTL expiry and the loaded callback with a new renderer, while failures
 * are mapped to a NativeAdError. Every subscription and renderer created here goes into one
 * Disposables set, which onDestroy disposes.
 */
package com.smaato.sdk.nativead;

import android.util.Log;

import androidx.annotation.AnyThread;

import com.smaato.sdk.ad.BeaconTracker;
import com.smaato.sdk.ad.ExpirationChecker;
import com.smaato.sdk.ad.LinkHandler;
import com.smaato.sdk.ad.SomaException;
import com.smaato.sdk.core.AndroidsInjector;
import com.smaato.sdk.core.analytics.Analytics;
import com.smaato.sdk.core.analytics.NativeViewabilityTracker;
import com.smaato.sdk.core.util.diinjection.Inject;
import com.smaato.sdk.flow.Flow;
import com.smaato.sdk.inject.Provider;
import com.smaato.sdk.nativead.NativeAd.State;
import com.smaato.sdk.res.IntentLauncher;
import com.smaato.sdk.sys.Lifecycle;
import com.smaato.sdk.util.Disposables;
import com.smaato.sdk.util.Pair;
import com.smaato.sdk.util.Schedulers;

import java.util.HashMap;
import java.util.Map;

class NativeAdLoader implements Lifecycle.Observer {

    /**
     * Filled by static injection the first time injectAnalytics runs; load reads it to get a
     * viewability tracker.
     */
    @Inject
    private static Analytics analytics;
    /**
     * Maps fetch failure types to public errors; any type not listed falls back to NO_AD_AVAILABLE
     * in handleLoadError.
     */
    private static final Map<SomaException.Type, NativeAdError> errorMap = new HashMap<>();
    /**
     * Holds every subscription and renderer this loader creates, so onDestroy can cancel them
     * together.
     */
    private final Disposables disposables = new Disposables();
    private final NativeAdFetcher loader;
    private final Schedulers schedulers;
    private final ExpirationChecker expirationChecker;
    private final BeaconTracker beaconTracker;
    private final LinkHandler linkHandler;
    private final IntentLauncher intentLauncher;
    private final Provider<? extends NativeAdRendererImpl> rendererProvider;
    private final NativeAdClickSubject clickSubject;
    private final NativeAdLoadCallback callback;
    /**
     * Null until the first load, replaced on each load call, and stopped on load failure or
     * destroy.
     */
    private NativeViewabilityTracker viewabilityTracker;

    static {
        errorMap.put(SomaException.Type.NO_CONTENT, NativeAdError.NO_AD_AVAILABLE);
        errorMap.put(SomaException.Type.BAD_REQUEST, NativeAdError.INVALID_REQUEST);
        errorMap.put(SomaException.Type.BAD_RESPONSE, NativeAdError.INTERNAL_ERROR);
        errorMap.put(SomaException.Type.NETWORK_ERROR, NativeAdError.NETWORK_ERROR);
    }

    NativeAdLoader(NativeAdFetcher loader,
                   Schedulers schedulers,
                   ExpirationChecker expirationChecker,
                   BeaconTracker beaconTracker,
                   LinkHandler linkHandler,
                   IntentLauncher intentLauncher,
                   Provider<? extends NativeAdRendererImpl> rendererProvider,
                   NativeAdClickSubject clickSubject,
                   NativeAdLoadCallback callback) {
        this.loader = loader;
        this.schedulers = schedulers;
        this.expirationChecker = expirationChecker;
        this.beaconTracker = beaconTracker;
        this.linkHandler = linkHandler;
        this.intentLauncher = intentLauncher;
        this.rendererProvider = rendererProvider;
        this.clickSubject = clickSubject;
        this.callback = callback;
    }

    /**
     * Synchronized so two threads cannot both run injection while analytics is still null; once
     * set, later calls skip it.
     */
    private static synchronized void injectAnalytics() {
        if (analytics == null) {
            AndroidsInjector.injectStatic(NativeAdLoader.class);
        }
    }

    private static void expire(NativeAd nativeAd) {
        nativeAd.states().dispatch(NativeAd.Event.EXPIRE);
    }

    /**
     * Success handler for a URL launch: a false result is only logged, never passed to the
     * listener.
     */
    private static void logLaunchResult(String url, Boolean result) throws Throwable {
        if (!result) {
            Log.e("NativeAdPresenter", "Could not launch url: " + url);
        }
    }

    private static void logLaunchError(String url, Throwable error) throws Throwable {
        Log.e("NativeAdPresenter", "Could not launch url: " + url + error);
    }

    private static boolean isImpressionTracker(NativeAdTracker tracker) throws Exception {
        return NativeAdTracker.Type.IMPRESSION == tracker.type();
    }

    /**
     * Compares by reference, so a click is routed only to the loader observing that exact ad
     * instance.
     */
    private static boolean isSameAd(NativeAd ad, NativeAd nativeAd) throws Exception {
        return nativeAd == ad;
    }

    /**
     * The lifecycle hooks other than onDestroy only defer to the interface defaults.
     */
    @Override
    public void onCreate(Lifecycle lifecycle) {
        Lifecycle.Observer.super.onCreate(lifecycle);
    }

    @Override
    public void onStart(Lifecycle lifecycle) {
        Lifecycle.Observer.super.onStart(lifecycle);
    }

    @Override
    public void onResume(Lifecycle lifecycle) {
        Lifecycle.Observer.super.onResume(lifecycle);
    }

    @Override
    public void onPause(Lifecycle lifecycle) {
        Lifecycle.Observer.super.onPause(lifecycle);
    }

    @Override
    public void onStop(Lifecycle lifecycle) {
        Lifecycle.Observer.super.onStop(lifecycle);
    }

    /**
     * Stops viewability tracking, unregisters this observer and disposes all subscriptions, which
     * includes any pending expiry timer and every renderer handed out on LOADED.
     */
    @Override
    public void onDestroy(Lifecycle lifecycle) {
        if(viewabilityTracker != null) {
            viewabilityTracker.stopTracking();
        }
        lifecycle.removeObserver(this);
        disposables.dispose();
    }

    /**
     * Injection and the start of the fetch run on the caller's thread, and results are observed on
     * the main scheduler. Each call overwrites viewabilityTracker.
     */
    @AnyThread
    final void load(NativeAdRequest request, NativeAd.Listener listener) {
        // Must come before the next line, which dereferences the static analytics field that
        // injection fills.
        injectAnalytics();
        viewabilityTracker = analytics.getNativeDisplayTracker();
        // doOnNext runs before the subscriber, so expiry is scheduled and LOAD dispatched before
        // observeAd attaches to the state stream; any error goes to handleLoadError instead.
        loader.fetch(request)
                .observeOn(schedulers.main())
                .doOnNext(this::scheduleExpiration)
                .subscribe(nativeAd -> observeAd(listener, nativeAd),
                        throwable -> handleLoadError(listener, request, throwable))
                .addTo(disposables);
    }

    /**
     * Adds the TTL timer to disposables so destroying the loader cancels a pending expiry, then
     * dispatches LOAD.
     */
    private void scheduleExpiration(NativeAd nativeAd) {
        expirationChecker
                .schedule(nativeAd.response().ttl(), () -> expire(nativeAd))
                .addTo(disposables);
        nativeAd.states().dispatch(NativeAd.Event.LOAD);
    }

    /**
     * Both subscriptions deliver on the main scheduler. The click subject is shared by all
     * renderers, so the filter keeps only events for this ad.
     */
    private void observeAd(NativeAd.Listener listener, NativeAd nativeAd) throws Throwable {
        nativeAd.states()
                .state()
                .observeOn(schedulers.main())
                .subscribe(state -> handleStateChange(listener, nativeAd, state))
                .addTo(disposables);

        clickSubject.clicks.filter(ad -> isSameAd(nativeAd, ad))
                .observeOn(schedulers.main())
                .subscribe(ad -> handleClick(listener, ad))
                .addTo(disposables);
    }

    /**
     * Builds an error ad for the request, stops viewability tracking and reports the mapped error.
     * For example NETWORK_ERROR maps to NETWORK_ERROR, while a non-SomaException or an unmapped
     * type gives NO_AD_AVAILABLE. callback.onComplete runs even when listener is null.
     */
    private void handleLoadError(NativeAd.Listener listener,
                                 NativeAdRequest request,
                                 Throwable throwable) throws Throwable {

        NativeAd nativeAd = NativeAd.error(request);

        if(viewabilityTracker != null) {
            viewabilityTracker.stopTracking();
        }
        NativeAdError error = NativeAdError.NO_AD_AVAILABLE;
        if (throwable instanceof SomaException) {
            NativeAdError tmp = errorMap.get(((SomaException) throwable).getType());
            if (tmp != null) {
                error = tmp;
            }
        }
        if (listener != null) {
            listener.onAdFailedToLoad(nativeAd, error);
        }
        callback.onComplete();
    }

    /**
     * pair holds the previous state first and the new state second. Only IMPRESSED, CLICKED,
     * EXPIRED and LOADED are acted on; any other state passes through the switch with no effect.
     */
    private void handleStateChange(NativeAd.Listener listener, NativeAd nativeAd, Pair pair) throws Throwable {
        State fromState = (State) pair.first();
        State state = (State) pair.second();

        switch (state) {
            case IMPRESSED:
                // Fires the URL of every impression-type tracker on the computation scheduler; the
                // listener is told right after, without waiting for the beacons.
                Flow.fromIterable(nativeAd.response().impressionTrackers())
                        .filter(NativeAdLoader::isImpressionTracker)
                        .map(NativeAdTracker::url)
                        .flatMap(beaconTracker::track)
                        .subscribeOn(schedulers.comp())
                        .subscribe()
                        .addTo(disposables);

                listener.onAdImpressed(nativeAd);
                break;
            case CLICKED:
                // Reads the machine's current state again, which may differ from the emitted one.
                // Tracking fires only if that state is at or past CLICKED in State declaration
                // order.
                if (nativeAd.states()
                        .currentState()
                        .compareTo(State.CLICKED) >= 0) {
                    beaconTracker.track(nativeAd.response().link().trackingUrl())
                            .subscribe()
                            .addTo(disposables);
                }
                break;
            case EXPIRED:
                // Expiry is reported only when the previous state includes PRESENTED; otherwise
                // the transition is silent.
                if (fromState.includes(State.PRESENTED)) {
                    if (listener != null) {
                        listener.onTtlExpired(nativeAd);
                    }
                    callback.onComplete();
                }
                break;
            case LOADED:
                // Each LOADED emission gets a new renderer bound to this ad. It joins disposables
                // so its subscriptions end with the loader.
                NativeAdRendererImpl adRenderer = rendererProvider.get();
                adRenderer.nativeAd = nativeAd;
                listener.onAdLoaded(nativeAd, adRenderer);
                disposables.add(adRenderer);
                callback.onComplete();
                break;
        }
    }

    /**
     * Opens the click URL and calls callback.onComplete when that launch terminates, whether it
     * succeeds or fails; the listener is notified at once, not after the launch.
     */
    private void handleClick(NativeAd.Listener listener, NativeAd nativeAd) throws Throwable {
        final String url = nativeAd.response().link().clickUrl();
        linkHandler.handleUrl(url, intentLauncher)
                .doOnTerminate(callback::onComplete)
                .subscribe(items -> logLaunchResult(url, items),
                        error -> logLaunchError(url, error))
                .addTo(disposables);
        listener.onAdClicked(nativeAd);
    }
}
