// Stand-in for Play Billing: what to buy. e() gives the builder; a() builds.
package com.android.billingclient.api;

public class BillingFlowParams {
    final SkuDetails skuDetails;

    BillingFlowParams(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
    }

    public static Builder e() {
        return new Builder();
    }

    public static class Builder {
        private SkuDetails skuDetails;

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        public BillingFlowParams a() {
            return new BillingFlowParams(skuDetails);
        }
    }
}
