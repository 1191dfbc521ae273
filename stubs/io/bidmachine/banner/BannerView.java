// Stand-in for the BidMachine SDK: a banner View; load takes a request that won its auction and reports loaded, shown and impression on the main looper; a tap reports the click; destroy ends both.
package io.bidmachine.banner;

import android.content.Context;
import android.widget.FrameLayout;

import io.bidmachine.IAd;
import io.bidmachine.StandInAuction;
import io.bidmachine.utils.BMError;

public class BannerView extends FrameLayout implements IAd {
    private BannerListener listener;
    private boolean loaded;

    public BannerView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (loaded && listener != null) {
                listener.onAdClicked(this);
            }
        });
    }

    public void setListener(BannerListener listener) {
        this.listener = listener;
    }

    public void load(final BannerRequest request) {
        StandInAuction.HANDLER.post(() -> {
            if (request == null || request.getAuctionResult() == null || request.isExpired()) {
                loaded = false;
                if (listener != null) {
                    listener.onAdLoadFailed(this, new BMError(103, "The request has no winning bid"));
                }
                return;
            }
            request.expire();
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded(this);
                listener.onAdShown(this);
                listener.onAdImpression(this);
            }
        });
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }

    @Override
    public boolean canShow() {
        return loaded;
    }
}
