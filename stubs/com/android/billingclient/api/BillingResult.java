// Stand-in for Play Billing: a response code (getResponseCode(): 0 OK, 1 user canceled, 4 item unavailable, 8 not owned).
package com.android.billingclient.api;

public class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
