/*
 * Relays rich media view events for a native ad back to the renderer that created it. Only two
 * events have effects. A loaded web view dispatches IMPRESSION to the ad's state machine. A URL
 * click sends the ad's click tracking URL and opens the clicked URL through the renderer's link
 * handler, logging launch failures. Every other callback only rejects null arguments with a
 * NullPointerException.
 */
package com.smaato.sdk.nativead;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;

final class RichMediaCallback implements RichMediaAdContentView.Callback {
    /**
     * Source of the ad, beacon tracker, link handler, intent launcher and disposables that this
     * callback uses.
     */
    final NativeAdRendererImpl renderer;

    RichMediaCallback(NativeAdRendererImpl renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void onWebViewLoaded(@NonNull RichMediaAdContentView view) {
        if (view == null) {
            throw new NullPointerException("'view' specified as non-null is null");
        }
        // Requires the renderer's nativeAd to be set; the loader's IMPRESSED branch reacts if the
        // state machine moves there.
        renderer.nativeAd.states().dispatch(NativeAd.Event.IMPRESSION);
    }

    @Override public final void onAdCollapsed(@NonNull RichMediaAdContentView view)  {
        if (view == null) {
            throw new NullPointerException("'view' specified as non-null is null");
        }
    }


    @Override
    public final void onAdResized(@NonNull RichMediaAdContentView view) {
        if (view == null) {
            throw new NullPointerException("'view' specified as non-null is null");
        }
    }

    @Override public final void onUnloadView(@NonNull RichMediaAdContentView view) {
        if (view == null) {
            throw new NullPointerException("'view' specified as non-null is null");
        }

    }

    @Override
    public final void onAdViolation(@NonNull String violationType, @NonNull String violatedUrl) {
        if (violationType == null) {
            throw new NullPointerException("'violationType' specified as non-null is null");
        }
        if (violatedUrl == null) {
            throw new NullPointerException("'violatedUrl' specified as non-null is null");
        }
    }

    @Override
    public final void onHidden(@NonNull RichMediaAdContentView view) {
        if (view == null) {
            throw new NullPointerException("'view' specified as non-null is null");
        }
    }

    @Override
    public final void onAdExpanded(@NonNull RichMediaAdContentView view) {
        if (view == null) {
            throw new NullPointerException("'view' specified as non-null is null");
        }

    }

    @Override
    public final void onUrlClicked(@NonNull RichMediaAdContentView view, @NonNull String url) {
        if (view == null) {
            throw new NullPointerException("'view' specified as non-null is null");
        }
        if (url == null) {
            throw new NullPointerException("'url' specified as non-null is null");
        }
        // Tracking is skipped when the ad or the beacon tracker is null, but the URL is still
        // opened below.
        if (renderer.nativeAd != null && renderer.beaconTracker != null) {
            renderer.beaconTracker.track(renderer.nativeAd.response().link().trackingUrl())
                    .subscribe()
                    .addTo(renderer.disposables);
        }
        // A false launch result or an error is only logged; nothing is reported to the ad listener
        // here.
        renderer.linkHandler.handleUrl(url, renderer.intentLauncher)
                .subscribe(results -> logUrlLaunchResult(url, results),
                        error -> logUrlLaunchError(url, error));
    }

    @Override
    public final void onPlayVideo(@NonNull RichMediaAdContentView view, @NonNull String url) {
        if (view == null) {
            throw new NullPointerException("'view' specified as non-null is null");
        }
        if (url == null) {
            throw new NullPointerException("'url' specified as non-null is null");
        }

    }

    @Override
    public final void updateAdView(@NonNull RichMediaWebView richMediaWebView) {
        if (richMediaWebView == null) {
            throw new NullPointerException("'view' specified as non-null is null");
        }

    }

    @Override
    public final void registerFriendlyObstruction(@NonNull View view) {
        if (view == null) {
            throw new NullPointerException("'view' specified as non-null is null");
        }

    }

    @Override
    public final void removeFriendlyObstruction(@NonNull View view) {
        if (view == null) {
            throw new NullPointerException("'view' specified as non-null is null");
        }

    }

    @Override
    public final void onRenderProcessGone(@NonNull RichMediaAdContentView richMediaAdContentView) {
        if (richMediaAdContentView == null) {
            throw new NullPointerException("'richMediaAdContentView' specified as non-null is null");
        }
    }

    /**
     * A false result logs an error; a true result does nothing.
     */
    private static void logUrlLaunchResult(String url, Boolean result) throws Throwable {
        if (!result) {
            Log.e("NativeAdPresenter", "Could not launch url: " + url);
        }
    }

    /**
     * Appends the error's string form directly after the URL in the log message.
     */
    private static void logUrlLaunchError(String url, Throwable error) throws Throwable {
        Log.e("NativeAdPresenter", "Could not launch url: " + url + error);
    }
}
