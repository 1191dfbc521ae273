// Stand-in for Play Billing: a purchase. The stand-in answers unpaid, so no Purchase is ever made; the type and
// the members the code reads exist for the code to compile.
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
    private final String orderId = "";
    private final String token = "";
    private final String sku = "";

    private Purchase() {
    }

    public String getOrderId() { return orderId; }
    public String getOriginalJson() { return orderId; }
    public int getPurchaseState() { return 0; }
    public long getPurchaseTime() { return 0L; }
    public String getPurchaseToken() { return token; }
    public String getSignature() { return ""; }
    public String getSku() { return sku; }
    public boolean isAcknowledged() { return false; }

    // The owned purchases of one type: none.
    public static class PurchasesResult {
        private final BillingResult result;
        private final List<Purchase> purchases;

        PurchasesResult(BillingResult result, List<Purchase> purchases) {
            this.result = result;
            this.purchases = purchases;
        }

        public BillingResult getBillingResult() {
            return result;
        }

        public List<Purchase> getPurchasesList() {
            return purchases;
        }
    }
}
