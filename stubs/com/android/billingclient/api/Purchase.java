// Stand-in for Play Billing: a purchase. The stand-in answers unpaid, so no Purchase is ever made; the type and
// the members the code reads exist for the code to compile. Obfuscated getters as the code calls them.
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
    private final String orderId = "";
    private final String token = "";
    private final String sku = "";

    private Purchase() {
    }

    public String a() { return orderId; }
    public String b() { return orderId; }
    public int c() { return 0; }
    public String d() { return ""; }
    public String e() { return token; }
    public String f() { return ""; }
    public String g() { return sku; }
    public boolean h() { return false; }

    // The owned purchases of one type: none.
    public static class PurchasesResult {
        private final BillingResult result;
        private final List<Purchase> purchases;

        PurchasesResult(BillingResult result, List<Purchase> purchases) {
            this.result = result;
            this.purchases = purchases;
        }

        public BillingResult a() {
            return result;
        }

        public List<Purchase> b() {
            return purchases;
        }
    }
}
