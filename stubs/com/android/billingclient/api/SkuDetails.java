// Stand-in for Play Billing: a product's details, from the local catalog
// <files dir>/billing/skus.json ({"sku": {"price": "$0.99", "price_amount_micros": 990000, "price_currency_code": "USD",
// "subscriptionPeriod": ""}}). Obfuscated getters: b() price, c() micros, d() currency, e() sku, f() period.
package com.android.billingclient.api;

import org.json.JSONObject;

public class SkuDetails {
    private final String sku;
    private final JSONObject json;

    SkuDetails(String sku, JSONObject json) {
        this.sku = sku;
        this.json = json;
    }

    public String b() { return json.optString("price"); }
    public long c() { return json.optLong("price_amount_micros"); }
    public String d() { return json.optString("price_currency_code"); }
    public String e() { return sku; }
    public String f() { return json.optString("subscriptionPeriod"); }
}
