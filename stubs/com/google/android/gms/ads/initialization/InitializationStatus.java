// Stand-in for the Google Mobile Ads SDK: the state the SDK reports when initialization completes.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
    public final boolean adaptersInitialized;

    public InitializationStatus(boolean adaptersInitialized) {
        this.adaptersInitialized = adaptersInitialized;
    }
}
