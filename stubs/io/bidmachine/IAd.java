// Stand-in for the BidMachine SDK: any ad, as the rewarded listener sees it.
package io.bidmachine;

public interface IAd {
    boolean canShow();
}
