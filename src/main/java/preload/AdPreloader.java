package preload;

import androidx.annotation.NonNull;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import ads.core.AbstractAd;

import amazon.AmazonSlot;

/**
 * Bids for the Amazon slots, then hands the bids to the ads (each ad takes one, in turn) so their
 * next load passes it to MAX. state: 0 idle, 1 bidding, 2 bids handed over; the ads' loader waits
 * while it is 1.
 */
public class AdPreloader {
    @NonNull
    public final ArrayList ads;
    @NonNull
    public final ArrayList slots;
    @NonNull
    public final AtomicInteger state = new AtomicInteger(0);
    private int pending;
    private final List<DTBAdResponse> bids = new ArrayList<>();

    public AdPreloader(@NonNull ArrayList ads, @NonNull ArrayList slots) {
        this.ads = ads;
        this.slots = slots;
    }

    public void start() {
        if (slots.isEmpty() || state.get() == 1) {
            return;
        }
        state.set(1);
        bids.clear();
        pending = slots.size();
        for (Object slot : slots) {
            ((AmazonSlot) slot).requestBid(new DTBAdCallback() {
                @Override
                public void onFailure(@NonNull AdError adError) {
                    onBidDone(null);
                }

                @Override
                public void onSuccess(@NonNull DTBAdResponse response) {
                    onBidDone(response);
                }
            });
        }
    }

    private void onBidDone(DTBAdResponse response) {
        if (response != null) {
            bids.add(response);
        }
        pending--;
        if (pending > 0) {
            return;
        }
        if (!bids.isEmpty()) {
            for (int i = 0; i < ads.size(); i++) {
                handOver(ads.get(i), bids.get(i % bids.size()));
            }
        }
        state.set(2);
    }

    /** Gives one bid to one ad. */
    public void handOver(@NonNull Object ad, @NonNull DTBAdResponse bid) {
        if (ad instanceof AbstractAd) {
            ((AbstractAd) ad).markReady(bid);
        }
    }
}
