// Stand-in for Play Billing (pre-v5): answers unpaid. The connection
// succeeds; product details come from the local catalog <files dir>/billing/skus.json (see SkuDetails); a
// purchase ends not paid (the purchases-updated listener gets USER_CANCELED (1) with no purchases); no item is
// owned (queryPurchases(type) answers OK with an empty list); consuming or acknowledging answers
// ITEM_NOT_OWNED (8). Results arrive on the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    private final Context context;
    private final PurchasesUpdatedListener listener;

    BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context.getApplicationContext());
    }

    /**
     * Setup always succeeds here, and onBillingServiceDisconnected is never called.
     */
    public void startConnection(final BillingClientStateListener stateListener) {
        post(new Runnable() {
            public void run() {
                stateListener.onBillingSetupFinished(new BillingResult(0));
            }
        });
    }

    public void querySkuDetailsAsync(final SkuDetailsParams params, final SkuDetailsResponseListener responseListener) {
        post(new Runnable() {
            public void run() {
                List<SkuDetails> found = new ArrayList<>();
                JSONObject catalog = catalog();
                for (String sku : params.skus) {
                    JSONObject item = catalog.optJSONObject(sku);
                    if (item != null) {
                        found.add(new SkuDetails(sku, item));
                    }
                }
                responseListener.onSkuDetailsResponse(new BillingResult(0), found);
            }
        });
    }

    /**
     * The activity and params are ignored, so no purchase screen opens, unlike Play Billing.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.onPurchasesUpdated(new BillingResult(1), null);
                }
            }
        });
        return new BillingResult(0);
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(new BillingResult(0), new ArrayList<Purchase>());
    }

    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener responseListener) {
        post(new Runnable() {
            public void run() {
                responseListener.onConsumeResponse(new BillingResult(8), params.token);
            }
        });
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener responseListener) {
        post(new Runnable() {
            public void run() {
                responseListener.onAcknowledgePurchaseResponse(new BillingResult(8));
            }
        });
    }

    private JSONObject catalog() {
        try {
            File file = new File(new File(context.getFilesDir(), "billing"), "skus.json");
            if (file.isFile()) {
                return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Play Billing's build() throws IllegalArgumentException when no listener is set or when
         * enablePendingPurchases was not called; this stub builds either way, and
         * enablePendingPurchases does nothing.
         */
        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }
}
