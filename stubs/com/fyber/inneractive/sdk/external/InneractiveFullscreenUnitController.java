// Stand-in for the Fyber Marketplace (Inneractive) SDK: a full-screen ad; show reports impression (with its data), the reward when a rewarded listener is set, then dismissed, on the main looper, once.
package com.fyber.inneractive.sdk.external;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class InneractiveFullscreenUnitController extends InneractiveUnitController {
    private final List<InneractiveFullscreenVideoContentController> contentControllers = new ArrayList<>();
    private InneractiveFullscreenAdEventsListenerWithImpressionData eventsListener;
    private InneractiveFullScreenAdRewardedListener rewardedListener;

    public void addContentController(InneractiveFullscreenVideoContentController controller) {
        contentControllers.add(controller);
    }

    public void setEventsListener(InneractiveFullscreenAdEventsListenerWithImpressionData eventsListener) {
        this.eventsListener = eventsListener;
    }

    public void setRewardedListener(InneractiveFullScreenAdRewardedListener rewardedListener) {
        this.rewardedListener = rewardedListener;
    }

    public void show(Activity activity) {
        final InneractiveAdSpot s = spot;
        final boolean ready = s != null && s.ready;
        if (s != null) {
            s.ready = false;
        }
        InneractiveAdSpot.HANDLER.post(() -> {
            if (eventsListener == null) {
                return;
            }
            if (!ready) {
                eventsListener.onAdEnteredErrorState(s, new AdDisplayError("The ad is not ready"));
                return;
            }
            eventsListener.onAdImpression(s);
            eventsListener.onAdImpression(s, new ImpressionData(UUID.randomUUID().toString()));
            // Reward and dismissal follow the impression at once, with no playback in between,
            // whereas the SDK waits for the ad to play and be closed.
            InneractiveAdSpot.HANDLER.post(() -> {
                if (rewardedListener != null) {
                    rewardedListener.onAdRewarded(s);
                }
                eventsListener.onAdDismissed(s);
            });
        });
    }
}
