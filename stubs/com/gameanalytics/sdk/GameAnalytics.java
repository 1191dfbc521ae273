// Stand-in for the GameAnalytics SDK, a working local replacement: initialization, sessions,
// design, progression and business events are recorded (readable back by recordedEvents()).
// The command center (remote configs) is ready after initialization and answers from
// <files dir>/gameanalytics_configs.json when that file holds the key, else the default.
// Nothing is sent.
package com.gameanalytics.sdk;

import standin.EventRecord;

import android.app.Activity;
import android.content.Context;

import com.gameanalytics.sdk.state.GAState;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class GameAnalytics {
    static final EventRecord EVENTS = new EventRecord("gameanalytics_events.jsonl");

    private static Context context;
    private static String gameKey;
    private static String build;

    private GameAnalytics() {
    }

    // For tests: every recorded call, one JSON object each, in order.
    public static String[] recordedEvents() {
        return EVENTS.all();
    }

    public static synchronized void configureBuild(String value) {
        build = value;
        EVENTS.add("configureBuild", value, null);
    }

    /**
     * The secret key is ignored here; the SDK uses it to sign what it sends.
     */
    public static synchronized void initializeWithGameKey(Activity activity, String key, String secretKey) {
        context = activity.getApplicationContext();
        EVENTS.attach(context);
        gameKey = key;
        GAState.setEnabled(true);
        EVENTS.add("initialize", key, build);
        startSession();
    }

    public static synchronized void startSession() {
        if (!GAState.isEnabled()) {
            return;
        }
        GAState.setSessionStarted(true);
        EVENTS.add("startSession", gameKey, null);
    }

    public static synchronized void addDesignEventWithEventId(String eventId, double value) {
        if (GAState.isEnabled()) {
            EVENTS.add("design", eventId, value);
        }
    }

    public static synchronized void addProgressionEventWithProgressionStatus(GAProgressionStatus status, String progression01) {
        if (GAState.isEnabled()) {
            EVENTS.add("progression", progression01, status.name());
        }
    }

    public static synchronized void addBusinessEventWithCurrency(String currency, int amount, String itemType, String itemId,
                                                                  String cartType, String receipt, String store, String signature) {
        if (!GAState.isEnabled()) {
            return;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("currency", currency).put("amount", amount).put("itemType", itemType).put("cartType", cartType)
                    .put("receipt", receipt).put("store", store).put("signature", signature);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        EVENTS.add("business", itemId, data);
    }

    public static synchronized boolean isCommandCenterReady() {
        return GAState.isEnabled();
    }

    public static synchronized String getCommandCenterValueAsString(String key, String defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        File file = new File(context.getFilesDir(), "gameanalytics_configs.json");
        if (!file.exists()) {
            return defaultValue;
        }
        try {
            return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).optString(key, defaultValue);
        } catch (IOException | JSONException e) {
            return defaultValue;
        }
    }
}
