// Stand-in for the Tenjin SDK, a working local replacement: one instance per API key; opt-in,
// connect, events, transactions and ad impressions are recorded (readable back by
// recordedEvents()); the installation id is generated once and kept; the deep link and
// attribution callbacks answer from this install (first session or not; no campaign data, as
// nothing is sent). Callbacks come on the main looper.
package com.tenjin.android;

import standin.EventRecord;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class TenjinSDK {
    static final EventRecord EVENTS = new EventRecord("tenjin_events.jsonl");

    public enum AppStoreType {
        unspecified,
        googleplay,
        amazon
    }

    private static final Map<String, TenjinSDK> instances = new HashMap<>();

    private final String apiKey;
    private final SharedPreferences prefs;
    private AppStoreType appStore = AppStoreType.unspecified;
    private Boolean optedIn;
    private boolean connected;
    private boolean firstSession;

    private TenjinSDK(Context context, String apiKey) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.apiKey = apiKey;
        this.prefs = app.getSharedPreferences("tenjin_" + apiKey, Context.MODE_PRIVATE);
        EVENTS.attach(app);
    }

    public static TenjinSDK getInstance(Context context, String apiKey) {
        synchronized (instances) {
            TenjinSDK sdk = instances.get(apiKey);
            if (sdk == null) {
                sdk = new TenjinSDK(context, apiKey);
                instances.put(apiKey, sdk);
            }
            return sdk;
        }
    }

    // For tests: every recorded call, one JSON object each, in order.
    public static String[] recordedEvents() {
        return EVENTS.all();
    }

    public void setAppStore(AppStoreType type) {
        appStore = type;
        record("setAppStore", null, type.name());
    }

    public void optIn() {
        optedIn = true;
        record("optIn", null, null);
    }

    public void optOut() {
        optedIn = false;
        record("optOut", null, null);
    }

    // The first connect of an install starts its first session.
    public synchronized void connect() {
        if (!connected) {
            connected = true;
            firstSession = !prefs.getBoolean("connected_before", false);
            prefs.edit().putBoolean("connected_before", true).commit();
        }
        record("connect", null, firstSession ? "first session" : "returning session");
    }

    public synchronized String getAnalyticsInstallationId() {
        String id = prefs.getString("installation_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("installation_id", id).commit();
        }
        return id;
    }

    public void getDeeplink(final Callback callback) {
        final boolean first;
        synchronized (this) {
            first = connected && firstSession;
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(false, first, new HashMap<String, String>()));
    }

    public void getAttributionInfo(final AttributionInfoCallback callback) {
        final Map<String, String> data = new HashMap<>();
        data.put("analytics_installation_id", getAnalyticsInstallationId());
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(data));
    }

    public void eventWithName(String name) {
        record("event", name, null);
    }

    public void eventWithNameAndValue(String name, String value) {
        record("event", name, value);
    }

    public void eventWithNameAndValue(String name, int value) {
        record("event", name, value);
    }

    public void transaction(String productName, String currencyCode, int quantity, double unitPrice,
                            String purchaseData, String dataSignature) {
        JSONObject data = new JSONObject();
        try {
            data.put("productName", productName).put("currencyCode", currencyCode).put("quantity", quantity)
                    .put("unitPrice", unitPrice).put("purchaseData", purchaseData).put("dataSignature", dataSignature);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        record("transaction", productName, data);
    }

    public void eventAdImpressionAppLovin(MaxAd ad) {
        record("adImpressionAppLovin", null, String.valueOf(ad));
    }

    /**
     * Calls are still recorded after optOut, each with optIn false, whereas the Tenjin SDK sends
     * no data once the user has opted out.
     */
    private void record(String kind, String name, Object value) {
        JSONObject data = new JSONObject();
        try {
            data.put("apiKey", apiKey);
            data.put("appStore", appStore.name());
            data.put("optIn", optedIn == null ? JSONObject.NULL : optedIn);
            data.put("value", value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        EVENTS.add(kind, name, data);
    }
}
