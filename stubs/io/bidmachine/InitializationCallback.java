// Stand-in for the BidMachine SDK: told when initialization is done.
package io.bidmachine;

public interface InitializationCallback {
    void onInitialized();
}
