// Stand-in for the BidMachine SDK: a rewarded bid request, built by its Builder; request() runs the stand-in auction and tells the listener on the main looper.
package io.bidmachine.rewarded;

import android.content.Context;

import io.bidmachine.PriceFloorParams;
import io.bidmachine.StandInAuction;
import io.bidmachine.models.AuctionResult;
import io.bidmachine.utils.BMError;

public class RewardedRequest {
    private final PriceFloorParams priceFloorParams;
    private final AdRequestListener listener;
    private AuctionResult auctionResult;
    private boolean expired;

    public interface AdRequestListener {
        void onRequestSuccess(RewardedRequest request, AuctionResult auctionResult);

        void onRequestFailed(RewardedRequest request, BMError error);

        void onRequestExpired(RewardedRequest request);
    }

    public static class Builder {
        private PriceFloorParams priceFloorParams;
        private AdRequestListener listener;

        public Builder setPriceFloorParams(PriceFloorParams priceFloorParams) {
            this.priceFloorParams = priceFloorParams;
            return this;
        }

        public Builder setListener(AdRequestListener listener) {
            this.listener = listener;
            return this;
        }

        public RewardedRequest build() {
            return new RewardedRequest(priceFloorParams, listener);
        }
    }

    RewardedRequest(PriceFloorParams priceFloorParams, AdRequestListener listener) {
        this.priceFloorParams = priceFloorParams;
        this.listener = listener;
    }

    /**
     * Ignores the context and contacts no server, unlike the SDK's real auction: StandInAuction
     * wins at the highest floor once BidMachine is initialized, and onRequestExpired is never
     * called.
     */
    public void request(Context context) {
        StandInAuction.run(priceFloorParams, (result, error) -> {
            auctionResult = result;
            if (listener == null) {
                return;
            }
            if (result != null) {
                listener.onRequestSuccess(this, result);
            } else {
                listener.onRequestFailed(this, error);
            }
        });
    }

    public AuctionResult getAuctionResult() {
        return auctionResult;
    }

    public boolean isExpired() {
        return expired;
    }

    /** A request is used up once an ad has been loaded from it. */
    void expire() {
        expired = true;
    }
}
