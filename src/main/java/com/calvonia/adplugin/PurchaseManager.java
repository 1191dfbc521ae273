/*
 * Runs in-app billing for the app through the Play Billing client: it connects, loads product
 * prices, launches purchase flows, and then either consumes each purchase or acknowledges it,
 * depending on whether its SKU is in subscribedIds. A completed purchase takes one of two paths.
 * It is either reported straight to the caller and to the analytics sinks, or, when server
 * verification is enabled, queued in pendingPurchases, saved to SharedPreferences and posted to a
 * verification endpoint, which a background thread keeps retrying and reporting. Every result
 * reaches the game through sendPurchaseCallback, which routes on AdPlugIn.call_type to a native,
 * Unity or JS receiver. initialize must run first, because it sets the activity and billing client
 * that almost every other method uses. Two static locks guard the shared state: cacheLock guards
 * the pending queue and mapLock guards productDetails.
 */
package com.calvonia.adplugin;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.gameanalytics.sdk.GameAnalytics;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used as a singleton through getInstance; initialize registers it as the purchases-updated
 * listener, so every purchase-flow result from the billing client arrives in onPurchasesUpdated.
 */
public class PurchaseManager implements PurchasesUpdatedListener {
	
	/**
	 * Created lazily on the first getInstance call and kept for the life of the process.
	 */
	private static PurchaseManager instance;
	/**
	 * Guards pendingPurchases, which the poll thread, the HTTP callbacks of verifyWithServer and
	 * the billing callbacks all touch; static so that every instance and inner class shares the
	 * same lock object.
	 */
	private static Lock cacheLock = new ReentrantLock();
	/**
	 * Guards productDetails, whose entries queryProducts replaces while the SKU-details listener
	 * and the purchase paths read them on other threads.
	 */
	private static Lock mapLock = new ReentrantLock();
	private BillingClient billingClient;
	/**
	 * Verification queue keyed by order id, or by purchase time when the order id is empty; each
	 * value is a JSON record whose state bits drive the poll thread, and savePendingPurchases
	 * mirrors the whole map into a preference file.
	 */
	private static Map<String, JSONObject> pendingPurchases = new HashMap();
	/**
	 * Filled with empty SkuInfo objects by queryProducts or queryInAppProducts, then priced by
	 * skuDetailsListener; amount holds thousandths of the currency unit, so 1990 means 1.99.
	 */
	public Map<String, SkuInfo> productDetails = new HashMap();
	/**
	 * SKUs treated as non-consumable: processPurchase acknowledges them instead of consuming them.
	 * setSubscriptionIds fills it, and purchase adds to it when autoconsume is 0 or 2.
	 */
	private Map<String, String> subscribedIds = new HashMap();
	/**
	 * 0 means disconnected and 1 means connected; the billing state listener and
	 * handleBillingResult set it, and queries and purchases only run while it is 1.
	 */
	private int connectionState = 0;
	private Activity activity = null;
	/**
	 * Set when a product query or purchase flow starts and cleared by the billing listeners; while
	 * it is true, queryProducts, queryInAppProducts and purchase refuse to start more work.
	 */
	private boolean requestPending = false;
	/**
	 * SKU of the last launched purchase flow, used to name the product in callbacks that arrive
	 * without a Purchase object.
	 */
	private String pendingSku = "";
	/**
	 * SkuDetails objects returned by the store; purchase needs an entry here to launch a flow, and
	 * processPurchase reads the subscription period from it.
	 */
	private Map<String, SkuDetails> skuDetailsMap = new HashMap();
	/**
	 * queryPurchases does nothing until one of queryProducts, queryInAppProducts or
	 * setSubscriptionIds has set this.
	 */
	private boolean skusReady = false;
	/**
	 * Maps purchase token to Purchase, so that consumeListener, which receives only the token, can
	 * find the purchase that was consumed.
	 */
	private Map<String, Purchase> purchaseMap = new HashMap();
	
	/**
	 * Makes the poll thread wait 10 seconds after its first pass and 120 seconds after each later
	 * pass.
	 */
	private boolean firstPoll = true;
	/**
	 * Shared by both queries in ProductQueryTask, so one product load can call this twice, once
	 * for each product type.
	 */
	SkuDetailsResponseListener skuDetailsListener = new SkuDetailsResponseListener() {
		@Override
		public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
			PurchaseManager.this.requestPending = false;
			PurchaseManager.this.handleBillingResult(billingResult);
			// Only SKUs already registered in productDetails get their price filled and a price
			// notification; any other returned SKU is kept only in skuDetailsMap.
			if (billingResult.getResponseCode() == 0 && skuDetailsList != null && skuDetailsList.size() > 0) {
				PurchaseManager.mapLock.lock();
				Iterator<SkuDetails> ii = skuDetailsList.iterator();
				while (ii.hasNext()) {
					SkuDetails details = (SkuDetails) ii.next();
					PurchaseManager.this.skuDetailsMap.put(details.getSku(), details);
					SkuInfo fd = (SkuInfo) PurchaseManager.this.productDetails.get(details.getSku());
					if (fd != null) {
						fd.price = details.getPrice();
						fd.currencyCode = details.getPriceCurrencyCode();
						// Micros are divided by 1000, so a price of 1.99 arrives as 1,990,000
						// micros and is stored as 1990; callers later divide by 1000.0 to get 1.99
						// back.
						fd.amount = details.getPriceAmountMicros() / 1000L * 1L;
						String sku = details.getSku();
						String price = details.getPrice();
						System.out.println(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("") + sku + com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("") + price + com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("") + fd.amount + com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("") + Double.valueOf(fd.amount).doubleValue() / 1000.0D);
						// Sends one notification per priced SKU, so the receiver can get several
						// calls from a single response.
						PurchaseManager.this.notifyProductPrice(sku, details.getPriceCurrencyCode(), price, true);
					} 
				} 
				PurchaseManager.mapLock.unlock();
			} else {
				// A failed or empty response sends a single failure notification with constant
				// arguments instead of a SKU, so the receiver cannot tell which product failed.
				PurchaseManager.this.notifyProductPrice(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), false);
			} 
		}
	};
	
	/**
	 * Handles the result of consumeAsync, which processPurchase issues for every SKU that is not
	 * in subscribedIds.
	 */
	ConsumeResponseListener consumeListener = new ConsumeResponseListener() {
		@Override
		public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
			PurchaseManager.this.requestPending = false;
			PurchaseManager.this.handleBillingResult(billingResult);
			if (billingResult.getResponseCode() == 0) {
				// processPurchase stores the token in purchaseMap before consuming. If no entry is
				// found, success is still reported, under pendingSku and with empty purchase data.
				Purchase purchase = (Purchase) PurchaseManager.this.purchaseMap.get(purchaseToken);
				if (purchase == null) {
					PurchaseManager.this.sendPurchaseCallback(PurchaseManager.this.pendingSku, Boolean.valueOf(true), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), Boolean.valueOf(false));
					return;
				} 
				PurchaseManager.mapLock.lock();
				SkuInfo fd = (SkuInfo) PurchaseManager.this.productDetails.get(purchase.getSku());
				PurchaseManager.mapLock.unlock();
				if (fd != null) {
					// With server verification on, the consumed purchase is queued with nAuto 1
					// and state 0 and is not reported here; reporting happens after the server
					// accepts it.
					if (PurchaseManager.this.isServerVerificationEnabled()) {
						PurchaseManager.this.enqueuePurchase(purchase, 1, 0);
					} else {
						// Without verification, success is reported at once and then sent to
						// Tenjin, GameAnalytics and reportPurchase; GameAnalytics receives amount
						// cast to int, for example 1990 for a price of 1.99.
						PurchaseManager.this.sendPurchaseCallback(purchase.getSku(), Boolean.valueOf(true), fd.currencyCode, purchase.getOriginalJson(), purchase.getSignature(), purchase.getOrderId(), Boolean.valueOf(false));
						if (AdPlugIn.getIsUseT() && AdPlugIn.getIsTIS())
							AdPlugIn.tenjinPurchaseEvent(purchase.getSku(), fd.currencyCode, 1, Double.valueOf(fd.amount).doubleValue() / 1000.0D, purchase.getOriginalJson(), purchase.getSignature()); 
						if (AdPlugIn.getIsUseGA()) {
							GameAnalytics.addBusinessEventWithCurrency(fd.currencyCode, (int)fd.amount, "", purchase.getSku(), "", purchase.getOriginalJson(), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), purchase.getSignature());
						}
						PurchaseManager.this.reportPurchase(purchase.getSku(), fd.amount / 1000.0D, fd.currencyCode);
					} 
				} else if (PurchaseManager.this.isServerVerificationEnabled()) {
					PurchaseManager.this.enqueuePurchase(purchase, 1, 0);
				} else {
					PurchaseManager.this.sendPurchaseCallback(purchase.getSku(), Boolean.valueOf(true), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), purchase.getOriginalJson(), purchase.getSignature(), purchase.getOrderId(), Boolean.valueOf(false));
					if (AdPlugIn.getIsUseT() && AdPlugIn.getIsTIS())
						AdPlugIn.tenjinPurchaseEvent(purchase.getSku(), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), 1, 0.0D, purchase.getOriginalJson(), purchase.getSignature()); 
					PurchaseManager.this.reportPurchase(purchase.getSku(), 0.0D, com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
				} 
			} else {
				// A failed consume is reported as a failure under pendingSku, with no purchase
				// data.
				PurchaseManager.this.sendPurchaseCallback(PurchaseManager.this.pendingSku, Boolean.valueOf(false), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), Boolean.valueOf(false));
			} 
		}
	};
	/**
	 * For SKUs in subscribedIds, or whose lower-cased name ends with one of four constant
	 * suffixes, a per-SKU flag in a preference file lets tracking run once per install. Each
	 * tracked call then sends a purchase event to every enabled sink: Tenjin only while AdManager
	 * has a pending request, ThinkingAnalytics, Facebook with the price and currency, and
	 * Firebase.
	 */
	private void trackPurchase(final String ItemSku, final double Price, final String AdCurrency) {

		if (subscribedIds.containsKey(ItemSku)
				|| ItemSku.toLowerCase().endsWith(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""))
				|| ItemSku.toLowerCase().endsWith(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""))
				|| ItemSku.toLowerCase().endsWith(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""))
				|| ItemSku.toLowerCase().endsWith(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""))
				) {
			// The flag is stored as int 1 under the SKU itself; a second call for the same SKU
			// reads 1 and returns before sending any event. apply writes the flag asynchronously.
			SharedPreferences sdf =
					activity.getSharedPreferences(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), 0);
			if (sdf.getInt(ItemSku, 0) > 0) {
				return;
			}
			SharedPreferences.Editor editor = sdf.edit();
			editor.putInt(ItemSku, 1);
			editor.apply();
		}

		if (AdPlugIn.getIsUseT() && AdManager.getInstance().hasPendingRequest()) {
			AdPlugIn.tenjinEvent(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
		}

		if (AdPlugIn.getIsUseTG()) {
			AdPlugIn.TGAAdEvent(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
		}

		if (AdPlugIn.getIsUseF()) {
			AdPlugIn.FacebookLogPurchase(Price, AdCurrency);
		}

		if (AdPlugIn.getIsUseFiA()) {
			AdPlugIn.firebaseEvent(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
		}
	}
	/**
	 * Starts an asynchronous connection unless the state is 2. The listener later sets the state
	 * to 1 on success or 0 on disconnect, so callers cannot rely on being connected when this
	 * returns.
	 */
	private void connectBilling() {
		if (this.billingClient != null && this.connectionState != 2)
			this.billingClient.startConnection(new BillingClientStateListener() {
				@Override
				public void onBillingSetupFinished(BillingResult billingResult) {
					// Only an OK setup result moves the state to 1; any other result leaves it
					// unchanged, so a later onResume or product query tries to connect again.
					if (billingResult.getResponseCode() == 0)
						PurchaseManager.this.connectionState = 1; 
				}
				@Override
				public void onBillingServiceDisconnected() {
					PurchaseManager.this.connectionState = 0;
				}
			}); 
	}

	/**
	 * Not synchronized; the same instance is returned on every call once it exists.
	 */
	public static PurchaseManager getInstance() {
		if (instance == null)
			instance = new PurchaseManager(); 
		return instance;
	}

	/**
	 * Loads the persisted queue into pendingPurchases, parsing each stored string as JSON. A
	 * JSONException ends the loop at that entry.
	 */
	private void restorePendingPurchases() {
		Map<String, ?> pendingPurchaseMap = activity.getSharedPreferences(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), 0)
				.getAll();
		cacheLock.lock();
		try {
			for (Map.Entry<String, ?> entry : pendingPurchaseMap.entrySet()) {
				pendingPurchases.put(entry.getKey(), new JSONObject((String) entry.getValue()));
			} 
		} catch (JSONException ex) {
			ex.printStackTrace();
		} 
		cacheLock.unlock();
		(new Thread() {
			@Override
			public void run() {
				super.run();
				while (true) {
					List<String> msgDeleteList = new ArrayList();
					List<JSONObject> purchaseSendReportList = new ArrayList();
					Boolean bRewriteToLocal = Boolean.valueOf(false);
					cacheLock.lock();
					Iterator<Map.Entry<String, JSONObject>> iterator = pendingPurchases.entrySet().iterator();
					while (iterator.hasNext()) {
						Map.Entry<String, JSONObject> entry = iterator.next();
						JSONObject msgInfo = entry.getValue();
						try {
							// State bits: 0x1 awaits server verification, 0x2 is to be dropped, 0x10 was already reported
							int purchaseState = msgInfo.getInt(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
							// An entry still waiting for the server is posted again on every pass
							// and otherwise left alone until verifyWithServer clears the bit.
							if (1 == (purchaseState & 1)) {
								PurchaseManager.this.verifyWithServer(
										msgInfo.getString(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("")), 
										msgInfo.getString(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("")), 
										msgInfo.getInt(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("")), 0);
								continue;
							} 
							// Entries marked to be dropped are collected and removed after the
							// scan, because removing them inside the iterator loop would break
							// iteration.
							if (2 == (purchaseState & 0x2)) {
								msgDeleteList.add(entry.getKey());
								continue;
							} 
							// An already reported entry is removed only when its state is exactly
							// 16, meaning no other bit is set; otherwise it stays in the queue.
							if ((purchaseState & 0x10) != 0) {
								if (16 == purchaseState)
									msgDeleteList.add(entry.getKey());
								continue;
							}
							// An entry that has passed verification but has not been reported is
							// turned into a report record: the SKU is parsed out of the stored
							// purchase JSON, and two stored strings, the subscription flag and the
							// queue key are copied in.
							msgInfo.getInt(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
							boolean isSub = msgInfo.getInt(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("")) != 0;
							String sku = (new JSONObject(msgInfo.getString(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("")))).getString(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
							JSONObject jsPurchaseInfo = new JSONObject();
							try {
								jsPurchaseInfo.put(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), sku);
								jsPurchaseInfo.put(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), isSub);
							} catch (JSONException ex) {
								ex.printStackTrace();
								continue;
							} 
							try {
								jsPurchaseInfo.put(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), msgInfo
										.getString(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("")));
							} catch (JSONException ex) {
								ex.printStackTrace();
								continue;
							} 
							try {
								jsPurchaseInfo.put(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), msgInfo
										.getString(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("")));
							} catch (JSONException ex) {
								ex.printStackTrace();
								continue;
							} 
							try {
								jsPurchaseInfo.put(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), entry.getKey());
								purchaseSendReportList.add(jsPurchaseInfo);
								// The reported bit is set before any callback is made, so a later
								// pass does not report the entry again. For example, state 0
								// becomes 16, and the entry is removed later in this same pass.
								purchaseState |= 0x10;
								msgInfo.put(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), purchaseState);
								pendingPurchases.put(entry.getKey(), msgInfo);
								bRewriteToLocal = Boolean.valueOf(true);
							} catch (JSONException ex) {
								ex.printStackTrace();
								continue;
							} 
							if (16 == purchaseState)
								msgDeleteList.add(entry.getKey()); 
						} catch (JSONException ex) {
							ex.printStackTrace();
						} 
					} 
					// Removal happens only after iteration has finished, because the entries are
					// collected in msgDeleteList while the map's own iterator is still in use.
					if (!msgDeleteList.isEmpty()) {
						int nSize = msgDeleteList.size();
						for (int i = 0; i < nSize; i++)
							pendingPurchases.remove(msgDeleteList.get(i)); 
					} 
					cacheLock.unlock();
					// Callbacks are made only after the changed queue has been committed to disk,
					// so a crash after reporting cannot bring back an entry that is not marked
					// reported.
					if (!msgDeleteList.isEmpty() || bRewriteToLocal.booleanValue()) {
						if (PurchaseManager.this.savePendingPurchases()) {
							int nSize = purchaseSendReportList.size();
							for (int i = 0; i < nSize; i++) {
								JSONObject sendObj = purchaseSendReportList.get(i);
								try {
									String sku = sendObj.getString(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
									PurchaseManager.mapLock.lock();
									SkuInfo fd = (SkuInfo) PurchaseManager.this.productDetails.get(sku);
									PurchaseManager.mapLock.unlock();
									String currencyCode = com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("");
									double iapValue = 0.0D;
									if (fd != null) {
										currencyCode = fd.currencyCode;
										iapValue = fd.amount / 1000.0D;
									} 
									// The callback can repeat for the same purchase, but
									// reportOncePurchase keys analytics by the queue key in a
									// separate preference file, so each entry is counted once.
									PurchaseManager.this.sendPurchaseCallback(sku, Boolean.valueOf(true), currencyCode, sendObj
											.getString(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("")), sendObj
											.getString(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("")), sendObj
											.getString(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("")), Boolean.valueOf(sendObj
											.getBoolean(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""))));
									PurchaseManager.this.reportOncePurchase(sendObj.getString(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("")), sku, iapValue, currencyCode);
								}
								catch (JSONException ex) {
									ex.printStackTrace();
								} 
							} 
						} 
					} 
					try {
						// After the first pass the loop continues straight away with a 10-second
						// wait; every later pass waits 120 seconds.
						if (firstPoll) {
							firstPoll = false;
							sleep(10000L);
							continue;
						} 
						sleep(120000L);
					} catch (InterruptedException ex) {
						ex.printStackTrace();
					} 
				} 
			}
		}).start();
	}
	/**
	 * Reads the purchases the store already has on record, for two product types named by
	 * constants, and processes each one with state 1, which later tells the receiver that this is
	 * a restore.
	 */
	private void queryPurchases() {
		if (this.billingClient != null && this.skusReady) {
			Purchase.PurchasesResult result = this.billingClient.queryPurchases(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
			BillingResult billingResult = result.getBillingResult();
			List<Purchase> purchaseList = result.getPurchasesList();
			handleBillingResult(billingResult);
			if (billingResult.getResponseCode() == 0 && purchaseList != null) {
				Iterator<Purchase> iterator = purchaseList.iterator();
				while (iterator.hasNext()) {
					Purchase purchase = (Purchase)iterator.next();
					processPurchase(purchase, 1);
				} 
			} 
			result = this.billingClient.queryPurchases(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
			billingResult = result.getBillingResult();
			purchaseList = result.getPurchasesList();
			handleBillingResult(billingResult);
			if (billingResult.getResponseCode() == 0) {
				// Starts from the subscribedIds entries that contain one of three constant
				// substrings and removes each SKU the store still returns. Any SKU left gets a
				// failure callback with the restore flag set, which tells the receiver that the
				// item is no longer owned.
				Map<String, String> pendingSubIds = new HashMap();
				Iterator<String> ii = this.subscribedIds.keySet().iterator();
				while (ii.hasNext()) {
					String sku = (String)ii.next();
					if (sku.contains(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("")) || sku.contains(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("")) || sku.contains(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("")))
						pendingSubIds.put(sku, sku); 
				} 
				if (purchaseList != null) {
					Iterator<Purchase> iterator = purchaseList.iterator();
					while (iterator.hasNext()) {
						Purchase purchase = (Purchase)iterator.next();
						processPurchase(purchase, 1);
						pendingSubIds.remove(purchase.getSku());
					} 
				} 
				ii = pendingSubIds.keySet().iterator();
				while (ii.hasNext()) {
					String sku = (String)ii.next();
					sendPurchaseCallback(sku, Boolean.valueOf(false), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), Boolean.valueOf(true));
				} 
			} 
		} 
	}
	
	/**
	 * Server verification runs when a Firebase config value under a constant key is positive, or
	 * when debug purchase verification is switched on.
	 */
	private boolean isServerVerificationEnabled() {
		return (AdPlugIn.getFrieBaseCfgLong(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("")) > 0L) || AdPlugIn.getIsDebugPurchaseWithServer();
	}
	/**
	 * Rewrites the whole preference file from memory: it clears the file, writes each queue entry
	 * as a JSON string, and uses commit, so the caller learns synchronously whether the write
	 * succeeded.
	 */
	private boolean savePendingPurchases() {
		if (cacheLock == null)
			return false; 
		SharedPreferences.Editor editor = activity.getSharedPreferences(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), 0)
				.edit();
		editor.clear();
		cacheLock.lock();
		for (Map.Entry<String, JSONObject> entry : pendingPurchases.entrySet()) {
			JSONObject jsData = entry.getValue();
			editor.putString(entry.getKey(), jsData.toString());
		} 
		cacheLock.unlock();
		return editor.commit();
	}
	/**
	 * A response code of -1, which the billing library uses for a disconnected service, resets the
	 * state and reconnects; this method ignores every other code.
	 */
	private void handleBillingResult(BillingResult billingResult) {
		if (billingResult.getResponseCode() == -1) {
			this.connectionState = 0;
			connectBilling();
		} 
	}
	/**
	 * nPurchaseState is 0 for fresh purchases from onPurchasesUpdated and 1 for purchases found by
	 * queryPurchases. It becomes the restore flag in callbacks and is stored in queued records.
	 * Every purchase is recorded in purchaseMap by token before anything else happens.
	 */
	private void processPurchase(Purchase purchase, int nPurchaseState) {
		this.purchaseMap.put(purchase.getPurchaseToken(), purchase);
		if (this.subscribedIds.containsKey(purchase.getSku())) {
			// A non-consumable is acknowledged only when its state is 1, which the library uses
			// for purchased, and only if it is not acknowledged yet; the answer only matters here
			// for reconnecting on a disconnected service.
			if (purchase.getPurchaseState() == 1 && 
					!purchase.isAcknowledged()) {
				AcknowledgePurchaseParams.Builder consumeBuilder = AcknowledgePurchaseParams.newBuilder();
				consumeBuilder.setPurchaseToken(purchase.getPurchaseToken());
				AcknowledgePurchaseParams consumeParams = consumeBuilder.build();
				this.billingClient.acknowledgePurchase(consumeParams, new AcknowledgePurchaseResponseListener() {
					@Override
					public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
						PurchaseManager.this.handleBillingResult(billingResult);
					}
				});
			} 
			// bFirst comes from the SkuDetails subscription period matching a constant period, or,
			// when no details are loaded, from the SKU containing one of three constant
			// substrings. It decides whether nAuto is 2 or 1 and whether trackFirstPurchase runs.
			SkuDetails details = this.skuDetailsMap.get(purchase.getSku());
			boolean bFirst = false;
			if (details != null) {
				String subs = details.getSubscriptionPeriod();
				bFirst = subs.contentEquals(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
			} else {
				bFirst = (purchase.getSku().contains(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("")) || purchase.getSku().contains(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("")) || purchase.getSku().contains(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("")));
			} 
			mapLock.lock();
			SkuInfo fd = (SkuInfo)this.productDetails.get(purchase.getSku());
			mapLock.unlock();
			if (fd != null) {
				if (isServerVerificationEnabled()) {
					enqueuePurchase(purchase, bFirst ? 2 : 1, nPurchaseState);
				} else {
					sendPurchaseCallback(purchase.getSku(), Boolean.valueOf(true), fd.currencyCode, purchase.getOriginalJson(), purchase.getSignature(), purchase
							.getOrderId(), Boolean.valueOf((nPurchaseState > 0)));
					// Tenjin, GameAnalytics and reportPurchase are deduplicated per order id
					// through a preference file. In the bFirst branch, a SKU ending with a
					// constant suffix is reported only if the file already has some entry, so the
					// first order ever recorded there is marked but not reported.
					if (AdPlugIn.getIsUseT() || AdPlugIn.getIsUseGA()) {
						if (bFirst) {
							SharedPreferences sdf =
									activity.getSharedPreferences(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), 0);
							if (sdf.getInt(purchase.getOrderId(), 0) == 0) {
								if (purchase.getSku().endsWith(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""))) {
									if (!sdf.getAll().isEmpty()) {
										if (AdPlugIn.getIsUseT() && AdPlugIn.getIsTIS()) {
											AdPlugIn.tenjinPurchaseEvent(purchase.getSku(), fd.currencyCode, 1, Double.valueOf(fd.amount).doubleValue() / 1000.0D, purchase.getOriginalJson(), purchase.getSignature());
										}
										if (AdPlugIn.getIsUseGA()) {
											GameAnalytics.addBusinessEventWithCurrency(fd.currencyCode, (int)fd.amount, "", purchase.getSku(), "", purchase.getOriginalJson(), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), purchase.getSignature());
										}
										reportPurchase(purchase.getSku(), fd.amount / 1000.0D, fd.currencyCode);
									}
								}else {
									if (AdPlugIn.getIsUseT() && AdPlugIn.getIsTIS()) {
										AdPlugIn.tenjinPurchaseEvent(purchase.getSku(), fd.currencyCode, 1, Double.valueOf(fd.amount).doubleValue() / 1000.0D, purchase.getOriginalJson(), purchase.getSignature());
									}
									if (AdPlugIn.getIsUseGA()) {
										GameAnalytics.addBusinessEventWithCurrency(fd.currencyCode, (int)fd.amount, "", purchase.getSku(), "", purchase.getOriginalJson(), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), purchase.getSignature());
									}
									reportPurchase(purchase.getSku(), fd.amount / 1000.0D, fd.currencyCode);
								}
							}
							// The order id is marked after the events in this branch and before
							// them in the else branch; either way, later restores of the same
							// order skip reporting.
							SharedPreferences.Editor editor = sdf.edit();
							editor.putInt(purchase.getOrderId(), 1);
							editor.apply();
						} else {
							SharedPreferences sdf =
									activity.getSharedPreferences(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), 0);
							if (sdf.getInt(purchase.getOrderId(), 0) == 0) {
								SharedPreferences.Editor editor = sdf.edit();
								editor.putInt(purchase.getOrderId(), 1);
								editor.apply();
								if (AdPlugIn.getIsUseT() && AdPlugIn.getIsTIS()) {
									AdPlugIn.tenjinPurchaseEvent(purchase.getSku(), fd.currencyCode, 1, Double.valueOf(fd.amount).doubleValue() / 1000.0D, purchase.getOriginalJson(), purchase.getSignature());
								}
								if (AdPlugIn.getIsUseGA()) {
									GameAnalytics.addBusinessEventWithCurrency(fd.currencyCode, (int)fd.amount, "", purchase.getSku(), "", purchase.getOriginalJson(), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), purchase.getSignature());
								}

								reportPurchase(purchase.getSku(), fd.amount / 1000.0D, fd.currencyCode);
							}
						}
					}
				} 
				// Runs for bFirst purchases whether or not server verification is on;
				// trackFirstPurchase itself lets this happen only once per install.
				if (bFirst)
					trackFirstPurchase(fd.currencyCode, fd.amount / 1000.0D); 
			} else if (isServerVerificationEnabled()) {
				enqueuePurchase(purchase, bFirst ? 2 : 1, nPurchaseState);
			} else {
				// With no product info, the purchase is reported with a constant currency and zero
				// value, deduplicated per order id in the same way.
				sendPurchaseCallback(purchase.getSku(), Boolean.valueOf(true), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), purchase.getOriginalJson(), purchase.getSignature(), purchase
						.getOrderId(), Boolean.valueOf((nPurchaseState > 0)));
				SharedPreferences sdf =
						activity.getSharedPreferences(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), 0);
				if (sdf.getInt(purchase.getOrderId(), 0) == 0) {
					SharedPreferences.Editor editor = sdf.edit();
					editor.putInt(purchase.getOrderId(), 1);
					editor.apply();
					if (AdPlugIn.getIsUseT() && AdPlugIn.getIsTIS()) {
						AdPlugIn.tenjinPurchaseEvent(purchase.getSku(), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), 1, 0.0, purchase.getOriginalJson(), purchase.getSignature());
					}
					reportPurchase(purchase.getSku(), 0.0D, com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
				}
				if (bFirst)
					trackFirstPurchase(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), 0.0D); 
			} 
		} else {
			// Consumable purchases are consumed asynchronously and finished in consumeListener; if
			// building the request or calling the client throws, a failure is reported right away.
			try {
				ConsumeParams.Builder consumeBuilder = ConsumeParams.newBuilder();
				consumeBuilder.setPurchaseToken(purchase.getPurchaseToken());
				ConsumeParams consumeParams = consumeBuilder.build();
				this.billingClient.consumeAsync(consumeParams, this.consumeListener);
			} catch (Exception ex) {
				mapLock.lock();
				SkuInfo fd = (SkuInfo)this.productDetails.get(purchase.getSku());
				mapLock.unlock();
				if (fd != null) {
					sendPurchaseCallback(purchase.getSku(), Boolean.valueOf(false), fd.currencyCode, purchase.getOriginalJson(), purchase.getSignature(), purchase
							.getOrderId(), Boolean.valueOf((nPurchaseState > 0)));
				} else {
					sendPurchaseCallback(purchase.getSku(), Boolean.valueOf(false), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), purchase.getOriginalJson(), purchase.getSignature(), purchase
							.getOrderId(), Boolean.valueOf((nPurchaseState > 0)));
				} 
			} 
		} 
	}
	/**
	 * Queues a purchase for server verification with state 1, meaning it awaits the server,
	 * together with the purchase JSON, the signature, nPurchaseState and nAuto. It then saves the
	 * queue and posts to the server at once; the poll thread posts again while bit 1 stays set.
	 */
	private void enqueuePurchase(Purchase purchase, int nAuto, int nPurchaseState) {
		if (purchase == null || cacheLock == null) {
			Log.e(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
			return;
		} 
		JSONObject jsPurchaseInfo = new JSONObject();
		try {
			jsPurchaseInfo.put(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), 1);
		} catch (JSONException ex) {
			ex.printStackTrace();
			return;
		} 
		try {
			jsPurchaseInfo.put(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), purchase.getOriginalJson());
		} catch (JSONException ex) {
			ex.printStackTrace();
			return;
		} 
		try {
			jsPurchaseInfo.put(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), purchase.getSignature());
			jsPurchaseInfo.put(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), nPurchaseState);
			jsPurchaseInfo.put(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), nAuto);
			cacheLock.lock();
			String strKeyHash = purchase.getOrderId();
			// An empty order id falls back to the purchase time in milliseconds as the key.
			if (strKeyHash.isEmpty())
				strKeyHash = String.valueOf(purchase.getPurchaseTime()); 
			// A key already in the queue means this purchase was queued before, for example once
			// from a purchase update and again from a restore, so it is neither queued nor posted
			// a second time.
			if (pendingPurchases.containsKey(strKeyHash)) {
				cacheLock.unlock();
				return;
			} 
			pendingPurchases.put(strKeyHash, jsPurchaseInfo);
			cacheLock.unlock();
			savePendingPurchases();
			verifyWithServer(purchase.getOriginalJson(), purchase.getSignature(), nAuto, 0);
		} catch (JSONException ex) {
			ex.printStackTrace();
		} 
	}
	/**
	 * Runs at most once per install, guarded by a constant flag key in a preference file; the flag
	 * is set before the events are sent. Facebook receives a bundle with the value and a currency,
	 * where a constant replaces the currency when it equals, ignoring case, another constant.
	 * Firebase receives a single event.
	 */
	private void trackFirstPurchase(String strCurrency, double value) {
		SharedPreferences sdf =
				activity.getSharedPreferences(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), 0);
		int nState = sdf.getInt(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), 0);
		if (nState > 0)
			return;
		SharedPreferences.Editor editor = sdf.edit();
		editor.putInt(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), 1);
		editor.apply();

		if (AdPlugIn.getIsUseF()) {
			Bundle params = new Bundle();
			params.putString(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
			if (!strCurrency.equalsIgnoreCase(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("")))
				params.putString(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), strCurrency);
			else
				params.putString(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
			params.putDouble(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), value);
			AdPlugIn.FacebookEventWithBundle(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), params);
		}

		if (AdPlugIn.getIsUseFiA()) {
			AdPlugIn.firebaseEvent(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
		}
	}
	
	/**
	 * Builds an event name from a constant prefix plus the part of the SKU after the last constant
	 * separator, or the whole SKU if the separator does not occur. It sends that name to Tenjin,
	 * Firebase, ThinkingAnalytics and Facebook, sets the user's level as a property on the last
	 * three, and ends with trackPurchase.
	 */
	private void reportPurchase(String sku, double fPrice, String strCurrencyCode) {
		if (sku != null && sku.length() > 0) {
			String strReport = com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("");
			int nIndex = sku.lastIndexOf(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
			String skuSuffix = sku;
			if (-1 != nIndex)
				skuSuffix = sku.substring(nIndex + 1); 
			strReport = strReport + skuSuffix;


			// Tenjin gets the event only while AdManager reports a pending request, the same
			// condition trackPurchase uses.
			if (AdPlugIn.getIsUseT() && AdManager.getInstance().hasPendingRequest()) {
				AdPlugIn.tenjinEvent(strReport);
			}
			int nLevel = AdManager.getInstance().getUserLevel();

			if (AdPlugIn.getIsUseFiA()) {
				AdPlugIn.firebaseEvent(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("") + strReport);
				String strLevel = String.valueOf(nLevel);
				AdPlugIn.firebaseSetUserProperty(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), strLevel);
			}

			if (AdPlugIn.getIsUseTG()) {
				AdPlugIn.TGAAdEvent(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("") + strReport);
				JSONObject properties = new JSONObject();
				try {
					properties.put(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), nLevel);
					AdPlugIn.setTGARoiAdUserProperties(properties);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			if (AdPlugIn.getIsUseF()) {
				AdPlugIn.facebookLogEvent(strReport);
				Bundle params = new Bundle();
				params.putInt(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), nLevel);
				AdPlugIn.setFacebookUserProperties(params);
			}

			trackPurchase(sku, fPrice, strCurrencyCode);
		} 
	}
	
	/**
	 * Every caller passes the purchase JSON, the signature and the order id, in that order, as the
	 * fourth to sixth arguments, whatever the parameter names say. The log line includes the sixth
	 * argument but not the fourth or fifth.
	 */
	private void sendPurchaseCallback(String sku, Boolean bSuccess, String strCurrencyCode, String strOrderID, String strToken, String strSignature, Boolean bRestore) {
		String logMessage = com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("") + sku + com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("") + bSuccess + com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("") + strCurrencyCode + com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("") + strSignature + com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("") + bRestore;
		Log.d(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), logMessage);
		
		if (AdPlugIn.call_type == CallType.NATIVE) {
			AdPlugIn.nativePurchaseID(sku, bSuccess, bRestore);
		} else if (AdPlugIn.call_type ==  CallType.UNITY) {
			if (AdPlugIn.callbackinterfaceforunity != null) {
				// Unity receives two calls per result: onPurchaseResult without the sixth
				// argument, and onPurchaseCompleted with it.
				AdPlugIn.callbackinterfaceforunity.onPurchaseResult(sku, bSuccess, strCurrencyCode, strOrderID, strToken, bRestore);
				AdPlugIn.callbackinterfaceforunity.onPurchaseCompleted(sku, bSuccess, strCurrencyCode, strOrderID, strToken, strSignature, bRestore);
			} else {
				Log.e(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
			}
		} else if (AdPlugIn.call_type ==  CallType.JS) {
			if (AdPlugIn.callbackinterfaceforjs != null && AdPlugIn.jssubscribemap != null) {
				String strTarget = AdPlugIn.jssubscribemap.get(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
				if (strTarget != null) {
					// The JS message joins the SKU, 1 or 0 for success and 1 or 0 for restore with
					// constant separators, and is sent to the target registered in jssubscribemap
					// under a constant key.
					String callMessage = sku + com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("");
					callMessage += (bSuccess ? "1" : "0") + com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("");
					callMessage += (bRestore ? "1" : "0");
					AdPlugIn.callbackinterfaceforjs.sendPurchaseResult(strTarget, callMessage);
				} else {
					Log.w(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
				}
			} else {
				Log.e(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
			}
		} else {
			Log.e(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
		}
	} 
	
	/**
	 * Reports a purchase once per key: a zero flag under strHash is set to 1 with apply, and only
	 * then is reportPurchase called, so repeated calls with the same key send nothing. Null or
	 * empty arguments are ignored.
	 */
	private void reportOncePurchase(String strHash, String strSKU, double fPrice, String strCurrencyCode) {
		if (strHash == null || strSKU == null || strHash.length() <= 0 || strSKU.length() <= 0)
			return; 
		SharedPreferences sdf =
				activity.getSharedPreferences(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), 0);
		int nState = sdf.getInt(strHash, 0);
		if (nState == 0) {
			SharedPreferences.Editor editor = sdf.edit();
			editor.putInt(strHash, 1);
			editor.apply();
			reportPurchase(strSKU, fPrice, strCurrencyCode);
		} 
	}
	/**
	 * Callers pass the purchase JSON as strOrderId and the signature as strToken. nSub is the
	 * nAuto value and picks the URL suffix, and nTryIndex picks which of two base URLs to use.
	 * Without advertising info or an activity, nothing is sent and the queued entry waits for the
	 * poll thread.
	 */
	private void verifyWithServer(String strOrderId, String strToken, int nSub, int nTryIndex) {
		JSONObject jsRequest = new JSONObject();
		AdvertisingIdClient.Info adInfo = AdPlugIn.getAdvertisInfo();
		if (adInfo != null && this.activity != null) {
			try {

				jsRequest.put(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), adInfo.getId());

				jsRequest.put(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), activity.getApplicationContext()
						.getPackageName());
				jsRequest.put(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), 
						adInfo.isLimitAdTrackingEnabled() ? 
								com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("") : 
								com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
				jsRequest.put(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), String.valueOf(Build.VERSION.SDK_INT));
				// The version field joins versionName and versionCode with a constant separator; a
				// missing package makes getPackageInfo throw, and that case is caught at the end.
				jsRequest.put(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), activity.getApplicationContext()
						.getPackageManager().getPackageInfo(activity.getApplicationContext().getPackageName(), 0).versionName + com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("") + activity.getApplicationContext()
								.getPackageManager().getPackageInfo(activity.getApplicationContext().getPackageName(), 0).versionCode);
				jsRequest.put(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), activity.getResources().getConfiguration().locale.getCountry());

				jsRequest.put(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), String.valueOf(Build.VERSION.RELEASE));
				jsRequest.put(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), String.valueOf(Build.ID));
				jsRequest.put(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), Locale.getDefault().toString());
				jsRequest.put(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), Build.MODEL);


				// When ThinkingAnalytics is on, the request carries the ROI app id when it is set
				// and the main app id otherwise, plus the main id and the distinct id from the ROI
				// instance when present, else from the main instance. A null distinct id is
				// replaced by a constant.
				if (AdPlugIn.getIsUseTG()) {
					if (!AdPlugIn.getTGARoiAppID().isEmpty()) {
						jsRequest.put(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), AdPlugIn.getTGARoiAppID());
					} else {
						jsRequest.put(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), AdPlugIn.getTGAMainAppID());
					}

					jsRequest.put(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), AdPlugIn.getTGAMainAppID());
					ThinkingAnalyticsSDK mainInstance = ThinkingAnalyticsSDK.sharedInstance(activity,
							AdPlugIn.getTGAMainAppID());

					String strApplovinId = mainInstance.getDistinctId();
					if (!AdPlugIn.getTGARoiAppID().isEmpty()) {
						ThinkingAnalyticsSDK roiInstance = ThinkingAnalyticsSDK.sharedInstance(activity,
								AdPlugIn.getTGARoiAppID());
						strApplovinId = roiInstance.getDistinctId();
					}

					if (strApplovinId == null) {
						strApplovinId = com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("");
					}
					jsRequest.put(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), strApplovinId);
				}
				// Lists every known product with its price in currency units, for example amount
				// 1990 sent as "1.99", and its currency; a SKU whose price has not loaded is sent
				// with 0.0 and a null currency.
				JSONArray subscribeArray = new JSONArray();
				mapLock.lock();
				Iterator<Map.Entry<String, SkuInfo>> iterator = this.productDetails.entrySet().iterator();
				while (iterator.hasNext()) {
					Map.Entry<String, SkuInfo> entry = iterator.next();
					String sku = entry.getKey();
					SkuInfo fd = entry.getValue();
					JSONObject jsItemInfo = new JSONObject();
					jsItemInfo.put(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), sku);
					jsItemInfo.put(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), String.valueOf(Double.valueOf(fd.amount).doubleValue() / 1000.0D));
					jsItemInfo.put(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), fd.currencyCode);
					subscribeArray.put(jsItemInfo);
				} 
				mapLock.unlock();
				jsRequest.put(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), subscribeArray);
				jsRequest.put(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), strToken);
				final String[] verifyUrls = new String[] { com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("") };
				String strWebUrl = verifyUrls[0];
				// Index 0 or 1 picks the matching URL, and any larger index falls back to the
				// first; the debug flag then replaces the chosen URL.
				if (nTryIndex < 2)
					strWebUrl = verifyUrls[nTryIndex];
				if (AdPlugIn.getIsDebugPurchaseWithServer()) {
					strWebUrl = com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("");
				}
				// nSub equal to 1 adds one constant suffix and every other value, such as 2 for
				// bFirst purchases, adds the other.
				String strFullUrl = nSub == 1 ? (strWebUrl + com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("")) : (strWebUrl + com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
				final String strSignature = strOrderId;
				final String strPurchaseOrder = strToken;
				final int nTryTime = nTryIndex;
				OkHttpClient httpClient = new OkHttpClient();
				FormBody.Builder formBodyBuilder = new FormBody.Builder();
				// The form carries the full request JSON and the purchase JSON as two fields.
				formBodyBuilder.add(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), jsRequest.toString());
				formBodyBuilder.add(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), strSignature);
				FormBody formBody = formBodyBuilder.build();
				Request.Builder requestBuilder = new Request.Builder();
				requestBuilder.post(formBody);
				requestBuilder.url(strFullUrl);
				Call httpCall = httpClient.newCall(requestBuilder.build());
				FirebasePerfOkHttpClient.enqueue(httpCall, new Callback() {
					@Override
					public void onFailure(Call call, IOException e) {
						String message = com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("") + e.toString();
						Log.e(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), message);
						// A network failure retries with the next URL. After both URLs have
						// failed, the entry keeps bit 1 and the poll thread posts it again later.
						int nIndex = nTryTime + 1;
						if (nIndex < verifyUrls.length)
							PurchaseManager.this.verifyWithServer(strSignature, strPurchaseOrder, nSub, nIndex); 
					}
					@Override
					public void onResponse(Call call, Response response) throws IOException {
						// A non-200 status retries with the next URL in the same way; only a 200
						// body is parsed.
						if (200 != response.code()) {
							String message = com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("") + response.code();
							Log.w(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), message);
							int nIndex = nTryTime + 1;
							if (nIndex < verifyUrls.length) {
								PurchaseManager.this.verifyWithServer(strSignature, strPurchaseOrder, nSub, nIndex);
								return;
							} 
							return;
						} 
						String reString = response.body().string();
						try {
							JSONObject jsReponse = new JSONObject(reString);
							// The response must contain both a status and a cache id; the cache id
							// is matched against the queue keys that enqueuePurchase created.
							if (PurchaseManager.cacheLock == null || !jsReponse.has(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("")) || !jsReponse.has(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""))) {
								Log.e(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
								return;
							} 
							int nStatus = jsReponse.optInt(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
							String strCacheID = jsReponse.optString(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
							// Status 0 or 2 counts as accepted: bit 1 is cleared, and if the entry
							// is not yet reported it is marked 0x10 and its SKU is read. For
							// example, state 1 becomes 0 and then 16, and the entry is then
							// removed from the queue.
							if (0 == nStatus || 2 == nStatus) {
								PurchaseManager.cacheLock.lock();
								if (!PurchaseManager.pendingPurchases.containsKey(strCacheID)) {
									Log.d(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
									PurchaseManager.cacheLock.unlock();
									return;
								} 
								JSONObject msgInfo = (JSONObject)PurchaseManager.pendingPurchases.get(strCacheID);
								if (!msgInfo.has(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""))) {
									Log.d(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
									PurchaseManager.cacheLock.unlock();
									return;
								} 
								int purchaseState = msgInfo.getInt(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
								purchaseState &= 0xFFFFFFFE;
								msgInfo.put(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), purchaseState);
								PurchaseManager.pendingPurchases.put(strCacheID, msgInfo);
								msgInfo.getInt(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
								Boolean isSub = Boolean.valueOf((msgInfo.getInt(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("")) != 0));
								String sku = "";
								// An entry that is already reported keeps an empty SKU, so the
								// method returns after saving without a second callback.
								if (0 == (purchaseState & 0x10)) {
									sku = (new JSONObject(msgInfo.getString(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("")))).getString(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
									purchaseState |= 0x10;
									msgInfo.put(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), purchaseState);
									PurchaseManager.pendingPurchases.put(strCacheID, msgInfo);
								} else {
									Log.d(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
								} 
								if (16 == purchaseState)
									PurchaseManager.pendingPurchases.remove(strCacheID); 
								PurchaseManager.cacheLock.unlock();
								// Callbacks run only after the queue is committed, matching the
								// order the poll thread uses.
								if (!PurchaseManager.this.savePendingPurchases()) {
									Log.d(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
									return;
								} 
								if (sku == null || sku.isEmpty())
									return; 
								PurchaseManager.mapLock.lock();
								SkuInfo fd3 = (SkuInfo)PurchaseManager.this.productDetails.get(sku);
								PurchaseManager.mapLock.unlock();
								String currencyCode = com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("");
								double iapValue = 0.0D;
								if (fd3 != null) {
									currencyCode = fd3.currencyCode;
									iapValue = fd3.amount / 1000.0D;
								} 
								PurchaseManager.this.sendPurchaseCallback(sku, Boolean.valueOf(true), currencyCode, msgInfo
										.getString(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("")), msgInfo
										.getString(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("")), strCacheID, isSub);
								// reportOncePurchase uses the cache id as the key, the same key
								// the poll thread uses, so the two paths never count one purchase
								// twice.
								PurchaseManager.this.reportOncePurchase(strCacheID, sku, iapValue, currencyCode);
							} else {
								PurchaseManager.cacheLock.lock();
								if (!PurchaseManager.pendingPurchases.containsKey(strCacheID)) {
									Log.d(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
									PurchaseManager.cacheLock.unlock();
									return;
								}
								JSONObject msgInfo = PurchaseManager.pendingPurchases
										.get(strCacheID);
								String currencyCode = com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("");
								msgInfo.getInt(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
								Boolean isSub = Boolean.valueOf((msgInfo.getInt(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("")) != 0));
								String sku = (new JSONObject(msgInfo.getString(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("")))).getString(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
								PurchaseManager.pendingPurchases.remove(strCacheID);
								PurchaseManager.cacheLock.unlock();
								if (PurchaseManager.this.savePendingPurchases()) {
									if (sku == null || sku.isEmpty())
										return;
									PurchaseManager.mapLock.lock();
									SkuInfo fd1 = (SkuInfo)PurchaseManager.this.productDetails.get(sku);
									PurchaseManager.mapLock.unlock();
									if (fd1 != null)
										currencyCode = fd1.currencyCode; 
									PurchaseManager.this.sendPurchaseCallback(sku, Boolean.valueOf(false), currencyCode, msgInfo
											.getString(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("")), msgInfo
											.getString(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("")), strCacheID, isSub);
								} else {
									Log.d(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
								} 
							} 
						} catch (JSONException ex) {
							ex.printStackTrace();
							// The cache lock is held only when the error happened while reading the cache
							if (((ReentrantLock) PurchaseManager.cacheLock).isHeldByCurrentThread())
								PurchaseManager.cacheLock.unlock();
						} 
					}
				});
			} catch (JSONException ex) {
				ex.printStackTrace();
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		} else {
			Log.d(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
		} 
	}
	/**
	 * Sends a price result to the receiver chosen by call_type. The JS message joins the SKU,
	 * currency, price and 1 or 0 for success with constant separators.
	 */
	private void notifyProductPrice(String sku, String strCurrencyCode, String strPrice, boolean bSuccess) {
		if (AdPlugIn.call_type ==  CallType.NATIVE) {
			AdPlugIn.nativeGetProductPrice(sku, strCurrencyCode, strPrice, bSuccess);
		} else if (AdPlugIn.call_type ==  CallType.UNITY) {
			if (AdPlugIn.callbackinterfaceforunity != null) {
				AdPlugIn.callbackinterfaceforunity.onProductPrice(sku, strCurrencyCode, strPrice, bSuccess);
			} else {
				Log.e(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
			}
		} else if (AdPlugIn.call_type ==  CallType.JS) {
			if (AdPlugIn.callbackinterfaceforjs != null && AdPlugIn.jssubscribemap != null) {
				String strTarget = AdPlugIn.jssubscribemap.get(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
				if (strTarget != null) {
					String callMessage = sku + com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("");
					callMessage += strCurrencyCode + com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("");
					callMessage += strPrice + com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("");
					callMessage += (bSuccess ? "1" : "0");
					AdPlugIn.callbackinterfaceforjs.sendProductPrice(strTarget, callMessage);
				} else {
					Log.w(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
				}
			} else {
				Log.e(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
			}
		} else {
			Log.e(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
		}
	} 
	/**
	 * Runs on the UI thread, posted by queryInAppProducts, and asks for details of the first count
	 * ids as a single constant product type; count must not exceed the array length, because the
	 * copy runs outside the try block.
	 */
	public class InAppQueryTask implements Runnable {
		private String[] skuIds;
		private int skuCount;
		public InAppQueryTask(String[] ids, int count) {
			this.skuIds = ids;
			this.skuCount = count;
		}
		@Override
		public void run() {
			List<String> skuList = new ArrayList();
			for (int i = 0; i < this.skuCount; i++)
				skuList.add(this.skuIds[i]);
			if (PurchaseManager.this.billingClient != null)
				try {
					SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
					params.setSkusList(skuList);
					params.setType(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
					PurchaseManager.this.billingClient.querySkuDetailsAsync(params.build(), PurchaseManager.this.skuDetailsListener);
				} catch (Exception exception) {} 
		}
	}
	/**
	 * Sends two detail queries, one per constant product type, both answered by
	 * skuDetailsListener; exceptions from the client are silently dropped.
	 */
	public class ProductQueryTask implements Runnable {
		private String[] inAppIds;
		private int inAppCount;
		private String[] subIds;
		private int subCount;
		public ProductQueryTask(String[] in, int inCount, String[] sub, int subCount) {
			this.inAppIds = in;
			this.inAppCount = inCount;
			this.subIds = sub;
			this.subCount = subCount;
		}
		@Override
		public void run() {
			List<String> inAppList = new ArrayList();
			int i;
			for (i = 0; i < this.inAppCount; i++)
				inAppList.add(this.inAppIds[i]);
			List<String> subList = new ArrayList();
			for (i = 0; i < this.subCount; i++)
				subList.add(this.subIds[i]);
			if (PurchaseManager.this.billingClient != null)
				try {
					SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
					params.setSkusList(inAppList);
					params.setType(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
					PurchaseManager.this.billingClient.querySkuDetailsAsync(params.build(), PurchaseManager.this.skuDetailsListener);
					SkuDetailsParams.Builder subParams = SkuDetailsParams.newBuilder();
					subParams.setSkusList(subList);
					subParams.setType(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
					PurchaseManager.this.billingClient.querySkuDetailsAsync(subParams.build(), PurchaseManager.this.skuDetailsListener);
				} catch (Exception e) {} 
		}
	}
	/**
	 * A successful result processes each purchase as fresh, with state 0. A failed result that
	 * still carries purchases reports a failure for each one. Anything else, including an empty or
	 * null list, reports a failure for pendingSku.
	 */
	@Override
	public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchaseList) {
		this.requestPending = false;
		handleBillingResult(billingResult);
		if (billingResult.getResponseCode() == 0 && purchaseList != null && purchaseList.size() > 0) {
			for (Purchase purchase : purchaseList)
				processPurchase(purchase, 0);
		} else if (purchaseList != null && purchaseList.size() > 0) {
			for (Purchase purchase : purchaseList) {
				mapLock.lock();
				SkuInfo fd = (SkuInfo)this.productDetails.get(purchase.getSku());
				mapLock.unlock();
				if (fd != null) {
					sendPurchaseCallback(purchase.getSku(), Boolean.valueOf(false), fd.currencyCode, purchase.getOriginalJson(), purchase.getSignature(), purchase.getOrderId(), Boolean.valueOf(false));
					continue;
				}
				sendPurchaseCallback(purchase.getSku(), Boolean.valueOf(false), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), purchase.getOriginalJson(), purchase.getSignature(), purchase.getOrderId(), Boolean.valueOf(false));
			}
		} else {
			sendPurchaseCallback(this.pendingSku, Boolean.valueOf(false), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), Boolean.valueOf(false));
		}
	}
	/**
	 * The activity is stored first because restorePendingPurchases reads preferences through it.
	 * Because connectBilling is asynchronous, the state is usually still 0 when this returns, and
	 * a product query made right away only reconnects.
	 */
	public void initialize(Activity curActivity) {
		this.activity = curActivity;
		BillingClient.Builder billingClientBuilder = BillingClient.newBuilder(curActivity);
		billingClientBuilder.enablePendingPurchases();
		billingClientBuilder.setListener(this);
		this.billingClient = billingClientBuilder.build();
		connectBilling();
		restorePendingPurchases();
	}
	/**
	 * Sets skusReady even when nothing else runs. When connected and idle, it replaces
	 * productDetails with empty entries for all ids, posts ProductQueryTask to the UI thread and
	 * reads owned purchases synchronously. Purchases handled here can therefore see SkuInfo
	 * entries whose prices have not loaded yet.
	 */
	public void queryProducts(String[] inAppIds, int inAppCount, String[] subIds, int subCount) {
		this.skusReady = true;
		if (this.billingClient != null && 1 == this.connectionState && !this.requestPending) {
			this.requestPending = true;
			mapLock.lock();
			this.productDetails.clear();
			for (int i = 0; i < inAppCount; i++) {
				SkuInfo dskuDetails = new SkuInfo();
				String sku = inAppIds[i];
				this.productDetails.put(sku, dskuDetails);
			} 
			for (int j = 0; j < subCount; j++) {
				SkuInfo dskuDetails = new SkuInfo();
				String sku = subIds[j];
				this.productDetails.put(sku, dskuDetails);
			} 
			mapLock.unlock();

			this.activity.runOnUiThread(new ProductQueryTask(inAppIds, inAppCount, subIds, subCount));
			queryPurchases();
		} else if (1 != this.connectionState) {
			connectBilling();
		}
	}
	/**
	 * Same flow as queryProducts for in-app ids only, with InAppQueryTask issuing the single
	 * detail query.
	 */
	public void queryInAppProducts(String[] inAppIds, int inAppCount) {
		this.skusReady = true;
		if (this.billingClient != null && 1 == this.connectionState && !this.requestPending) {
			this.requestPending = true;
			mapLock.lock();
			this.productDetails.clear();
			for (int i = 0; i < inAppCount; i++) {
				SkuInfo dskuDetails = new SkuInfo();
				String sku = inAppIds[i];
				this.productDetails.put(sku, dskuDetails);
			} 
			mapLock.unlock();

			this.activity.runOnUiThread(new InAppQueryTask(inAppIds, inAppCount));
			queryPurchases();
		} else if (1 != this.connectionState) {
			connectBilling();
		}
	}
	/**
	 * Replaces the whole non-consumable set; duplicates simply collapse, because each id is both
	 * key and value.
	 */
	public void setSubscriptionIds(String[] ids, int count) {
		this.subscribedIds.clear();
		for (int i = 0; i < count; i++)
			this.subscribedIds.put(ids[i], ids[i]); 
		this.skusReady = true;
	}
	/**
	 * Fails at once unless the client is connected and idle and details for this SKU have been
	 * loaded. An autoconsume of 0 or 2 marks the SKU non-consumable, so its purchase is
	 * acknowledged rather than consumed.
	 */
	public void purchase(String sku, int autoconsume) {
		if (this.billingClient == null || 1 != this.connectionState || this.requestPending || this.skuDetailsMap == null || this.skuDetailsMap.get(sku) == null) {
			sendPurchaseCallback(sku, Boolean.valueOf(false), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), Boolean.valueOf(false));
			return;
		} 
		if (autoconsume == 0 || 2 == autoconsume)
			this.subscribedIds.put(sku, sku); 
		this.pendingSku = sku;
		this.requestPending = true;
		boolean bResult = false;
		try {
			SkuDetails skuDetail = this.skuDetailsMap.get(sku);
			BillingFlowParams.Builder purchaseFlowBuilder = BillingFlowParams.newBuilder();
			purchaseFlowBuilder.setSkuDetails(skuDetail);
			BillingFlowParams purchaseFlowParams = purchaseFlowBuilder.build();
			BillingResult billingResult = this.billingClient.launchBillingFlow(this.activity, purchaseFlowParams);
			handleBillingResult(billingResult);
			// An OK launch only means the flow was shown; the outcome comes later through
			// onPurchasesUpdated, which clears requestPending.
			if (billingResult.getResponseCode() == 0)
				return; 
			bResult = false;
			sendPurchaseCallback(sku, Boolean.valueOf(bResult), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), Boolean.valueOf(bResult));
		} catch (Exception ex) {
			sendPurchaseCallback(sku, Boolean.valueOf(false), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""), Boolean.valueOf(false));
		} 
	}
	
	/**
	 * Same as setSubscriptionIds: the given ids replace the set of SKUs that are acknowledged
	 * instead of consumed.
	 */
	public void declareNonConsumableProducts(String[] ids, int count) {
		setSubscriptionIds(ids, count);
	}

	/**
	 * On resume it reconnects if not connected, and otherwise reads owned purchases again so that
	 * purchases made or changed elsewhere are restored.
	 */
	public void onResume() {
		if (1 != this.connectionState)
			connectBilling();
		else
			queryPurchases();
	}

	/**
	 * Does nothing; purchase results arrive through onPurchasesUpdated and not through activity
	 * results.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {}
	
	public void onPurchaseStateChanged(String sku) {}
	
	public void onDestroy() {}
}
