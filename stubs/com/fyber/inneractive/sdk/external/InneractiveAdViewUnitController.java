// Stand-in for the Fyber Marketplace (Inneractive) SDK: a banner; binding it to a layout puts the banner's View in it, reports its impression (with its data) on the main looper, and a tap on it reports the click.
package com.fyber.inneractive.sdk.external;

import android.view.View;
import android.view.ViewGroup;

import java.util.UUID;

public class InneractiveAdViewUnitController extends InneractiveUnitController {
    private InneractiveAdViewEventsListenerWithImpressionData eventsListener;

    public void setEventsListener(InneractiveAdViewEventsListenerWithImpressionData eventsListener) {
        this.eventsListener = eventsListener;
    }

    public void bindView(ViewGroup parent) {
        final InneractiveAdSpot s = spot;
        if (s == null || !s.ready) {
            InneractiveAdSpot.HANDLER.post(() -> {
                if (eventsListener != null) {
                    eventsListener.onAdEnteredErrorState(s, new AdDisplayError("The ad is not ready"));
                }
            });
            return;
        }
        View banner = new View(parent.getContext());
        banner.setOnClickListener(v -> {
            if (eventsListener != null) {
                eventsListener.onAdClicked(s);
            }
        });
        parent.addView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        InneractiveAdSpot.HANDLER.post(() -> {
            if (eventsListener != null) {
                eventsListener.onAdImpression(s);
                eventsListener.onAdImpression(s, new ImpressionData(UUID.randomUUID().toString()));
            }
        });
    }
}
