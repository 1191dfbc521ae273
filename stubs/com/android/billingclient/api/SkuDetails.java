// Stand-in for Play Billing: a product's details, from the local catalog
// <files dir>/billing/skus.json ({"sku": {"price": "$0.99", "price_amount_micros": 990000, "price_currency_code": "USD",
// "subscriptionPeriod": ""}}).
package com.android.billingclient.api;

import org.json.JSONObject;

public class SkuDetails {
    private final String sku;
    private final JSONObject json;

    SkuDetails(String sku, JSONObject json) {
        this.sku = sku;
        this.json = json;
    }

    public String getPrice() { return json.optString("price"); }
    public long getPriceAmountMicros() { return json.optLong("price_amount_micros"); }
    public String getPriceCurrencyCode() { return json.optString("price_currency_code"); }
    public String getSku() { return sku; }
    public String getSubscriptionPeriod() { return json.optString("subscriptionPeriod"); }
}
