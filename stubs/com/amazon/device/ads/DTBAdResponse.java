// Stand-in for the Amazon Publisher Services (APS) SDK: a bid for the requested slots, which the code hands to MAX.
package com.amazon.device.ads;

import java.util.ArrayList;
import java.util.List;

public class DTBAdResponse {
    private final List<DTBAdSize> ads;

    DTBAdResponse(List<DTBAdSize> ads) {
        this.ads = new ArrayList<>(ads);
    }

    public List<DTBAdSize> getDTBAds() {
        return ads;
    }

    /** The price point key of the bid for a slot: its size and slot id. */
    public String getPricePoints(DTBAdSize size) {
        if (size == null || !ads.contains(size)) {
            return "";
        }
        return size.width + "x" + size.height + ":" + size.slotUUID;
    }
}
