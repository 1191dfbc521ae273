// Stand-in for the BidMachine SDK: a rewarded ad; load takes a request that won its auction and reports loaded on the main looper; show reports shown, impression, the reward, then closed, once.
package io.bidmachine.rewarded;

import android.content.Context;

import io.bidmachine.IAd;
import io.bidmachine.StandInAuction;
import io.bidmachine.utils.BMError;

public class RewardedAd implements IAd {
    private RewardedListener listener;
    private boolean loaded;

    public RewardedAd(Context context) {
    }

    public void setListener(RewardedListener listener) {
        this.listener = listener;
    }

    public void load(final RewardedRequest request) {
        StandInAuction.HANDLER.post(() -> {
            if (request == null || request.getAuctionResult() == null || request.isExpired()) {
                if (listener != null) {
                    listener.onAdLoadFailed(this, new BMError(103, "The request has no winning bid"));
                }
                return;
            }
            request.expire();
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    @Override
    public boolean canShow() {
        return loaded;
    }

    /**
     * Shows nothing on screen and grants the reward without the user watching, unlike the SDK:
     * after shown and impression, the next main-looper turn reports rewarded, then closed with
     * finished true.
     */
    public void show() {
        final boolean ready = loaded;
        loaded = false;
        StandInAuction.HANDLER.post(() -> {
            if (listener == null) {
                return;
            }
            if (!ready) {
                listener.onAdShowFailed(this, new BMError(108, "The ad can't be shown"));
                return;
            }
            listener.onAdShown(this);
            listener.onAdImpression(this);
            StandInAuction.HANDLER.post(() -> {
                listener.onAdRewarded(this);
                listener.onAdClosed(this, true);
            });
        });
    }
}
