/*
 * Renders a loaded native ad into host views and turns view events into state machine events. The
 * loader sets nativeAd before handing the renderer out, and most methods read it. renderInView
 * binds text, rating, icon, the first image, optional rich media and the privacy link.
 * registerForImpression starts viewability tracking and, before the ad is presented, watches
 * attachment and impression trackers. registerForClicks routes clicks to the state machine and the
 * shared click subject, and subscriptions live in a Disposables set released by dispose.
 */
package com.smaato.sdk.nativead;

import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.smaato.sdk.ad.BeaconTracker;
import com.smaato.sdk.ad.LinkHandler;
import com.smaato.sdk.core.AndroidsInjector;
import com.smaato.sdk.core.analytics.Analytics;
import com.smaato.sdk.core.analytics.NativeViewabilityTracker;
import com.smaato.sdk.core.analytics.ViewabilityVerificationResource;
import com.smaato.sdk.core.util.diinjection.Inject;
import com.smaato.sdk.log.Logger;
import com.smaato.sdk.res.ImageLoader;
import com.smaato.sdk.res.IntentLauncher;
import com.smaato.sdk.util.Disposable;
import com.smaato.sdk.util.Disposables;
import com.smaato.sdk.view.Views;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class NativeAdRendererImpl implements NativeAdRenderer, Disposable {

    /**
     * Injected statically on the first registerForImpression call and shared by all renderers.
     */
    @Inject
    private static Analytics analytics;
    private static String vendorKey = "iabtechlab.com-omid";
    private static String vendorId = "iabtechlab-smaato";
    final BeaconTracker beaconTracker;
    final LinkHandler linkHandler;
    /**
     * Set by the loader right after construction; must be non-null before any rendering or
     * registration method runs.
     */
    NativeAd nativeAd;
    /**
     * RichMediaCallback also adds its click-tracking subscription here.
     */
    final Disposables disposables = new Disposables();
    final IntentLauncher intentLauncher;
    private final ImageLoader imageLoader;
    private final NativeAdClickSubject clickSubject;

    NativeAdRendererImpl(ImageLoader imageLoader,
                         LinkHandler linkHandler,
                         IntentLauncher intentLauncher,
                         BeaconTracker beaconTracker,
                         NativeAdClickSubject clickSubject) {
        this.imageLoader = imageLoader;
        this.linkHandler = linkHandler;
        this.intentLauncher = intentLauncher;
        this.beaconTracker = beaconTracker;
        this.clickSubject = clickSubject;
    }

    private static synchronized void injectAnalytics() {
        if (analytics == null) {
            AndroidsInjector.injectStatic(NativeAdRendererImpl.class);
        }
    }

    /**
     * Returns a map with one entry, key omid, holding a single verification resource for this ad's
     * tracking URL. If building the resource throws, the stack trace is printed and an empty map
     * is returned, so registration continues without resources.
     */
    private static Map<String, List<ViewabilityVerificationResource>> createViewabilityResources(NativeAd nativeAd) {
        Map<String, List<ViewabilityVerificationResource>> viewabilityResourceMap = new HashMap<>();
        try {
            final ViewabilityVerificationResource viewabilityVerificationResource =
                    new ViewabilityVerificationResource(vendorKey,
                            nativeAd.getOmTrackingURL(),
                            "",
                            vendorId,
                            true);
            List<ViewabilityVerificationResource> viewabilityVerificationResources = new ArrayList();
            viewabilityVerificationResources.add(viewabilityVerificationResource);
            viewabilityResourceMap.put("omid", viewabilityVerificationResources);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return viewabilityResourceMap;
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }

    @NonNull
    @Override
    public NativeAdAssets getAssets() {
        return nativeAd.response().assets();
    }

    @Override
    public void registerForClicks(@NonNull View... views) {
        if (views == null) {
            throw new NullPointerException("'views' specified as non-null is null");
        }
        // Delegates to the Iterable overload, which sets the listeners.
        registerForClicks(Arrays.asList(views));
    }

    /**
     * Each call asks analytics for a display tracker, registers the view, and reports loaded and
     * impression to it straight away.
     */
    @Override
    public void registerForImpression(@NonNull View view) {
        if (view == null) {
            throw new NullPointerException("'view' specified as non-null is null");
        }
        //injects all the static fields
        injectAnalytics();

        //start tracking omid here
        NativeViewabilityTracker nativeViewabilityTracker = analytics.getNativeDisplayTracker();
        nativeViewabilityTracker.registerAdView(view, createViewabilityResources(nativeAd));
        nativeViewabilityTracker.startTracking();
        nativeViewabilityTracker.trackLoaded();
        nativeViewabilityTracker.trackImpression();

        //the ad's own impression trackers are handled here
        if (!nativeAd.states()
                .currentState()
                .includes(NativeAd.State.PRESENTED)) {
            // The attach hook and impression tracker are set up only while the state does not yet
            // include PRESENTED. Otherwise only the viewability calls above happen.
            Views.doOnAttach(view, this::onAddedInView);
            new ViewImpressionTracker(view)
                    .observe(nativeAd.response().impressionTrackers())
                    .subscribe(this::handleTracker)
                    .addTo(disposables);
        }


    }

    /**
     * Sets views, so it must run on the main thread. Text and images go through
     * NativeAdViewBinder. A rating is applied only to a RatingBar; any other view type is logged
     * and skipped.
     */
    @MainThread
    @Override
    public void renderInView(@NonNull NativeAdView nativeAdView) {
        if (nativeAdView == null) {
            throw new NullPointerException("'view' specified as non-null is null");
        }
        final NativeAdAssets assets = nativeAd.response().assets();
        NativeAdViewBinder.setText(nativeAdView.titleView(), assets.title());
        NativeAdViewBinder.setText(nativeAdView.textView(), assets.text());
        NativeAdViewBinder.setText(nativeAdView.sponsoredView(), assets.sponsored());
        NativeAdViewBinder.setText(nativeAdView.ctaView(), assets.cta());

        final View ratingView = nativeAdView.ratingView();
        final Double assetsRating = assets.rating();
        if (ratingView != null && assetsRating != null) {
            if (ratingView instanceof RatingBar) {
                ((RatingBar) ratingView).setRating(assetsRating.floatValue());
            } else {
                Logger.w("Attempted to set rating to non RatingBar view.");
            }
        }

        NativeAdViewBinder.loadImage(imageLoader, nativeAdView.iconView(), assets.icon());
        // With two or more images a warning is logged and only index 0 is shown; without a media
        // view no image is loaded.
        if (assets.images() != null && !assets.images().isEmpty()) {
            final View mediaView = nativeAdView.mediaView();
            final List<NativeAdAssets.Image> images = assets.images();
            if (mediaView != null) {
                if (images.size() > 1) {
                    Logger.w("Multiple images rendering does not supported yet.");
                }
                // only the first image is rendered
                if (!images.isEmpty()) {
                    NativeAdViewBinder.loadImage(imageLoader, mediaView, images.get(0));
                }
            }
        }

        // Rich media is bound only when the assets carry a non-empty MRAID script. Its callback
        // dispatches IMPRESSION once the web view loads.
        if (assets.mraidJs() != null && !assets.mraidJs().isEmpty() && nativeAd != null) {
            NativeAdViewBinder.bindRichMedia(nativeAdView.richMediaView(), assets.mraidJs(), new RichMediaCallback(this));
        }

        final NativeAdResponse response = nativeAd.response();
        // Taps on the privacy view open the privacy URL through launchUrl.
        NativeAdViewBinder.bindPrivacy(nativeAdView.privacyView(), response.privacyUrl(), this::launchUrl);
    }

    @Override
    public void registerForClicks(@NonNull Iterable<? extends View> views) {
        if (views == null) {
            throw new NullPointerException("'views' specified as non-null is null");
        }
        // Clicks are wired whatever the current state; handleClick dispatches the event to the
        // state machine.
        for (View view : views) {
            // Replaces any click listener the host had set on the view.
            view.setOnClickListener(this::handleClick);
            view.setClickable(true);
        }
    }

    @Override
    public void addTo(Collection collection) {
        Disposable.super.addTo(collection);
    }

    /**
     * CLICK reaches the state machine before the click is published to the shared subject that the
     * loader listens on.
     */
    private void handleClick(View v) {
        nativeAd.states().dispatch(NativeAd.Event.CLICK);
        clickSubject.clicks.onNext(nativeAd);
    }

    /**
     * Dispatches ADD_IN_VIEW, then disposes the Disposable passed in by Views.doOnAttach.
     */
    private void onAddedInView(Disposable __) {
        nativeAd.states().dispatch(NativeAd.Event.ADD_IN_VIEW);
        __.dispose();
    }

    /**
     * Impression-type trackers become IMPRESSION events, which the loader answers by firing the
     * impression beacons; other types are handed to beaconTracker with their URL.
     */
    private void handleTracker(NativeAdTracker tracker) throws Throwable {
        if (NativeAdTracker.Type.IMPRESSION == tracker.type()) {
            nativeAd.states().dispatch(NativeAd.Event.IMPRESSION);
        } else {
            beaconTracker.track(tracker.url());
        }
    }

    /**
     * Builds an intent for the URL and launches it, keeping the subscription in disposables.
     */
    private void launchUrl(String url) {
        linkHandler.createIntentUnchecked(url)
                .subscribe(intentLauncher::launch)
                .addTo(disposables);
    }
}
