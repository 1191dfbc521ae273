// Stand-in for the Fyber Marketplace (Inneractive) SDK: told how initialization ended.
package com.fyber.inneractive.sdk.external;

public interface OnFyberMarketplaceInitializedListener {
    enum FyberInitStatus {
        SUCCESSFULLY,
        FAILED
    }

    void onFyberMarketplaceInitialized(FyberInitStatus status);
}
