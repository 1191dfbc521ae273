// Stand-in for the BidMachine SDK: the auction behind every request; after initialization a request wins at its highest price floor (0 without one), before it the request fails.
package io.bidmachine;

import android.os.Handler;
import android.os.Looper;

import io.bidmachine.models.AuctionResult;
import io.bidmachine.utils.BMError;

import java.util.UUID;

public final class StandInAuction {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public interface Result {
        void onResult(AuctionResult result, BMError error);
    }

    private StandInAuction() {
    }

    public static void run(PriceFloorParams floors, final Result result) {
        final double price = floors == null ? 0.0d : floors.getHighestFloor();
        HANDLER.post(() -> {
            if (!BidMachine.initialized) {
                result.onResult(null, new BMError(107, "BidMachine is not initialized"));
            } else {
                result.onResult(new AuctionResult(UUID.randomUUID().toString(), price), null);
            }
        });
    }
}
