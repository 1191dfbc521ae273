/*
 * Wraps Play Billing for the game engine. A lazily created singleton builds a billing client on
 * the current activity, tracks the connection in a flag, and caches product details from price
 * queries. Purchases that come from the store listener or from the owned-purchase check are
 * reported to the engine. They are then acknowledged or consumed, depending on whether the product
 * was declared non-consumable. Engine callbacks go out only when MJSDK.callType is 3 and a
 * callback interface is set. A buy works only after a price query has cached that product's
 * details.
 */
package com.facebook.analytics.bridge;

import android.app.Activity;
import android.content.Intent;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.calratec.sdk.base.CallBackInterfaceForUnity;
import com.calratec.sdk.base.MJSDK;
import com.calratec.sdk.utils.LogUtil;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.callbacks.DelayedStartRunnable;
import util.HandlerUtil;

/**
 * In-app purchases on Play Billing: product prices (gAPI*), non-consumable declaration (dcNCP*),
 * buying (MJpae, MJpaeS), the purchase check on resume and on the periodic thread (pThR). Results go
 * to the engine through MJSDK.callbackUnity.
 */
public class i_2 implements PurchasesUpdatedListener {
    /**
     * Created on the first getInstance call; pThR reads it directly and does nothing before that.
     */
    private static i_2 sInstance;

    /** Set when a purchase starts, so the periodic thread checks again after 10 s instead of 120 s. */
    public boolean quickCheck = false;

    /**
     * Null when no activity existed at construction; the query and buy paths then reconnect in
     * vain or report failure.
     */
    private BillingClient billingClient;
    /**
     * True only after setup finished with response 0, and cleared on disconnect; onResume
     * reconnects while it is false.
     */
    private boolean connected = false;
    /**
     * Filled from price query answers and keyed by product id. buy fails for any product not found
     * here.
     */
    private final Map<String, SkuDetails> skuDetails = new HashMap<>();
    /**
     * Ids declared through dcNCP or bought with val 0; entries are never removed, and finish
     * acknowledges these instead of consuming them.
     */
    private final Set<String> nonConsumables = new HashSet<>();
    /** Purchase tokens already handed to the engine as restored, so each is restored once. */
    private final Set<String> restored = new HashSet<>();
    /**
     * The product last launched; a store update without purchases is reported as a failure for
     * this id.
     */
    private String pendingSku = "";
    /**
     * Custom order id for the next report only: reportPurchase reads it and sets it back to null.
     * Null selects the regular purchase callback.
     */
    private String pendingCustom = null;

    /**
     * Synchronized so two first calls cannot create two instances, each opening its own billing
     * connection.
     */
    public static synchronized i_2 getInstance() {
        if (sInstance == null) {
            sInstance = new i_2();
        }
        return sInstance;
    }

    /** Loads the class without starting billing (used when purchases are off). */
    public static void onlyForLoadClass() {
    }

    /**
     * Without a current activity no client is built, but the delayed start runnable is posted
     * either way.
     */
    public i_2() {
        Activity activity = MJSDK.currentActivity;
        if (activity != null) {
            this.billingClient = BillingClient.newBuilder(activity).enablePendingPurchases().setListener(this).build();
            connect();
        }
        HandlerUtil.instance.postDelayed(new DelayedStartRunnable(this), 0L);
    }

    private void connect() {
        if (this.billingClient == null) {
            return;
        }
        this.billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // 0 is Play Billing's OK response; any other result leaves purchases and price
                // queries unavailable until a reconnect succeeds.
                i_2.this.connected = billingResult.getResponseCode() == 0;
            }

            @Override
            public void onBillingServiceDisconnected() {
                i_2.this.connected = false;
            }
        });
    }

    /** Start of the periodic purchase check (the thread has begun). */
    public static void nIPT() {
        LogUtil.logDebug("i_2: periodic purchase check started");
    }

    /** One pass of the periodic check: purchases the store still holds are handed on. */
    public static void pThR() {
        // The field is read without the lock; before getInstance has run this does nothing.
        i_2 self = sInstance;
        if (self != null) {
            self.checkOwned();
        }
    }

    public void onResume() {
        // The connection result arrives asynchronously, so a resume while disconnected only
        // reconnects; owned purchases are checked on a later resume or periodic pass.
        if (!this.connected) {
            connect();
        } else {
            checkOwned();
        }
    }

    private void checkOwned() {
        if (this.billingClient == null || !this.connected) {
            return;
        }
        // One-time products and subscriptions are both checked, each with a synchronous query.
        for (String type : new String[]{"inapp", "subs"}) {
            Purchase.PurchasesResult result = this.billingClient.queryPurchases(type);
            if (result.getBillingResult().getResponseCode() == 0 && result.getPurchasesList() != null) {
                for (Purchase purchase : result.getPurchasesList()) {
                    // Set.add returns false for a token already seen, so a purchase the store
                    // keeps returning is reported as restored only once per process.
                    if (this.restored.add(purchase.getPurchaseToken())) {
                        reportPurchase(purchase.getSku(), true, purchase, true);
                        finish(purchase);
                    }
                }
            }
        }
    }

    public void gAPI(String[] ids, int type) {
        queryPrices(ids, type, null, 0);
    }

    public void gAPIFJS(String paramArrStr) {
        // The string variants take ids as a JSON array string and always query type 0, meaning
        // one-time products.
        gAPI(parseIds(paramArrStr), 0);
    }

    /** As gAPI; when no answer has come within timeOut seconds, the engine gets the timeout callback. */
    public void gAPIN(String[] ids, int type, String[] msgArr, int timeOut) {
        queryPrices(ids, type, msgArr, timeOut);
    }

    public void gAPINFJS(String paramArrStr, String msg) {
        // timeOut is 0 here, so queryPrices schedules no timeout check for this message.
        gAPIN(parseIds(paramArrStr), 0, new String[]{msg}, 0);
    }

    public void dcNCP(String[] ids, int type) {
        if (ids != null) {
            this.nonConsumables.addAll(Arrays.asList(ids));
        }
    }

    public void dcNCPFJS(String paramArrStr) {
        dcNCP(parseIds(paramArrStr), 0);
    }

    /** Buys a product; val 0 keeps it (non-consumable), otherwise it is consumed. */
    public void MJpae(String sku, int val) {
        buy(sku, val, null);
    }

    /** Buys a product for an order of the game's own (custom id). */
    public void MJpaeS(String sku, int val, String custom) {
        buy(sku, val, custom == null ? "" : custom);
    }

    public void oIAAR(int requestCode, int resultCode, Intent data) {
    }

    private static String[] parseIds(String paramArrStr) {
        // Example: "[\"a\",\"b\"]" gives {"a","b"}, and "a,b" is not valid JSON, so the comma
        // split also gives {"a","b"}. Null or empty input gives an empty array, which queryPrices
        // ignores.
        if (paramArrStr == null || paramArrStr.isEmpty()) {
            return new String[0];
        }
        try {
            JSONArray array = new JSONArray(paramArrStr);
            String[] ids = new String[array.length()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = array.getString(i);
            }
            return ids;
        } catch (Exception e) {
            return paramArrStr.split(",");
        }
    }

    private void queryPrices(final String[] ids, int type, final String[] msgArr, int timeOut) {
        if (ids == null || ids.length == 0) {
            return;
        }
        // While disconnected, a reconnect is started and every id is answered at once with an
        // empty price and inApp false.
        if (this.billingClient == null || !this.connected) {
            connect();
            for (String id : ids) {
                sendPrice(id, "", "", false);
            }
            return;
        }
        // Type 1 queries subscriptions; any other value queries one-time products.
        final String skuType = type == 1 ? "subs" : "inapp";
        // A one-element array lets the store callback mark the query answered for the later
        // timeout check.
        final boolean[] answered = new boolean[]{false};
        List<String> list = new ArrayList<>(Arrays.asList(ids));
        this.billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(list).setType(skuType).build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                answered[0] = true;
                Set<String> found = new HashSet<>();
                if (billingResult.getResponseCode() == 0 && list != null) {
                    for (SkuDetails details : list) {
                        i_2.this.skuDetails.put(details.getSku(), details);
                        found.add(details.getSku());
                        sendPrice(details.getSku(), details.getPrice(), details.getPriceCurrencyCode(), "inapp".equals(skuType));
                    }
                }
                // Ids the store did not return, or every id after an error response, get an empty
                // price so each requested id receives an answer.
                for (String id : ids) {
                    if (!found.contains(id)) {
                        sendPrice(id, "", "", false);
                    }
                }
            }
        });
        // Example: timeOut 5 checks after 5000 ms; if still unanswered, msgArr {"x","y"} is sent
        // as "x,y". The store's answer is still delivered if it comes later.
        if (timeOut > 0) {
            HandlerUtil.instance.postDelayed(() -> {
                if (!answered[0]) {
                    sendTimeout(msgArr == null ? "" : String.join(",", msgArr));
                }
            }, timeOut * 1000L);
        }
    }

    private void buy(String sku, int val, String custom) {
        SkuDetails details = this.skuDetails.get(sku);
        Activity activity = MJSDK.currentActivity;
        // Any missing piece reports a failed purchase at once. pendingCustom is set first, so the
        // failure goes to the custom-id callback when a custom id was given.
        if (this.billingClient == null || !this.connected || details == null || activity == null) {
            this.pendingCustom = custom;
            reportPurchase(sku, false, null, false);
            return;
        }
        // val 0 registers the product as non-consumable before the flow, so finish acknowledges it
        // instead of consuming it.
        if (val == 0) {
            this.nonConsumables.add(sku);
        }
        this.pendingSku = sku;
        this.pendingCustom = custom;
        this.quickCheck = true;
        BillingResult result = this.billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(details).build());
        // A launch that is not OK is reported as failed right away, and that report uses up
        // pendingCustom.
        if (result.getResponseCode() != 0) {
            reportPurchase(sku, false, null, false);
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Only an OK result with a non-empty list reports purchases; cancellations, errors and
        // empty lists report failure for pendingSku.
        if (billingResult.getResponseCode() == 0 && purchases != null && !purchases.isEmpty()) {
            for (Purchase purchase : purchases) {
                reportPurchase(purchase.getSku(), true, purchase, false);
                finish(purchase);
            }
        } else {
            reportPurchase(this.pendingSku, false, null, false);
        }
    }

    /** A paid purchase is acknowledged when the product is kept (non-consumable), else consumed so it can be bought again. */
    private void finish(Purchase purchase) {
        // A product that is kept and already acknowledged needs no call. For both calls, the
        // store's answer is only logged.
        if (this.nonConsumables.contains(purchase.getSku())) {
            if (!purchase.isAcknowledged()) {
                this.billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                        billingResult -> LogUtil.logDebug("i_2: acknowledge " + purchase.getSku() + ": " + billingResult.getResponseCode()));
            }
        } else {
            this.billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                    (billingResult, token) -> LogUtil.logDebug("i_2: consume " + purchase.getSku() + ": " + billingResult.getResponseCode()));
        }
    }

    private void reportPurchase(final String sku, final boolean success, final Purchase purchase, final boolean restore) {
        // Currency is empty when the product was never priced, because it comes only from cached
        // details.
        final SkuDetails details = this.skuDetails.get(sku);
        final String currency = details == null ? "" : details.getPriceCurrencyCode();
        // The custom id is taken and cleared before posting, so the next purchase cannot attach to
        // this report.
        final String custom = this.pendingCustom;
        this.pendingCustom = null;
        HandlerUtil.instance.postDelayed(() -> {
            CallBackInterfaceForUnity callbackUnity = MJSDK.callbackUnity;
            // Results are delivered only in call type 3; otherwise this report is dropped with
            // just a debug log.
            if (MJSDK.callType != 3 || callbackUnity == null) {
                LogUtil.logDebug("MJSDK.callbackUnity == null");
                return;
            }
            String receipt = purchase == null ? "" : purchase.getOriginalJson();
            String signature = purchase == null ? "" : purchase.getSignature();
            // The custom-id callback receives no currency or signature, unlike the regular one.
            if (custom != null) {
                callbackUnity.onPurchaseCustomIDListener(custom, success, sku, receipt, restore);
            } else {
                callbackUnity.onPurchaseIDListener(sku, success, currency, receipt, signature, restore);
            }
        }, 0L);
    }

    private void sendPrice(final String sku, final String price, final String currency, final boolean inApp) {
        // Posting with no delay sends the price from the handler's thread after the current work
        // finishes.
        HandlerUtil.instance.postDelayed(() -> {
            CallBackInterfaceForUnity callbackUnity = MJSDK.callbackUnity;
            if (MJSDK.callType == 3 && callbackUnity != null) {
                callbackUnity.onGetProductPriceListener(sku, price, currency, inApp);
            } else {
                LogUtil.logDebug("MJSDK.callbackUnity == null");
            }
        }, 0L);
    }

    private void sendTimeout(final String result) {
        // Unlike the other senders this calls directly, on the thread that runs the timeout check.
        CallBackInterfaceForUnity callbackUnity = MJSDK.callbackUnity;
        if (MJSDK.callType == 3 && callbackUnity != null) {
            callbackUnity.onPurchaseTimeoutListener(result);
        }
    }
}
