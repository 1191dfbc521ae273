// Stand-in for the BidMachine SDK: the price floors of a request.
package io.bidmachine;

import java.util.ArrayList;
import java.util.List;

public class PriceFloorParams {
    final List<Double> floors = new ArrayList<>();

    public PriceFloorParams addPriceFloor(double price) {
        floors.add(price);
        return this;
    }

    /** The highest floor, or 0 without one. */
    public double getHighestFloor() {
        double max = 0.0d;
        for (Double f : floors) {
            if (f > max) {
                max = f;
            }
        }
        return max;
    }
}
