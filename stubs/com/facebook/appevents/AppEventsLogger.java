// Stand-in for the Facebook SDK's app events logger, a working local replacement: events,
// purchases, app activation and user properties are recorded (readable back by recordedEvents());
// the user properties are kept (userProperties()). Nothing is sent.
package com.facebook.appevents;

import standin.EventRecord;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.GraphRequest;
import com.facebook.GraphStore;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.Currency;

public class AppEventsLogger {
    static final EventRecord EVENTS = new EventRecord("facebook_app_events.jsonl");

    private static final JSONObject userProperties = new JSONObject();

    AppEventsLogger(Context context) {
        EVENTS.attach(context);
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger(context);
    }

    // For tests: every recorded call, one JSON object each, in order.
    public static String[] recordedEvents() {
        return EVENTS.all();
    }

    // For tests: the user properties set so far.
    public static synchronized String userProperties() {
        return userProperties.toString();
    }

    public static void activateApp(Application application) {
        EVENTS.attach(application);
        EVENTS.add("activateApp", application.getPackageName(), null);
    }

    // Keeps the properties, then answers the callback with the Graph's answer to them.
    public static void updateUserProperties(Bundle properties, final GraphRequest.Callback callback) {
        JSONObject json = toJson(properties);
        synchronized (AppEventsLogger.class) {
            try {
                for (java.util.Iterator<String> it = json.keys(); it.hasNext(); ) {
                    String key = it.next();
                    userProperties.put(key, json.get(key));
                }
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
        EVENTS.add("updateUserProperties", null, json);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(GraphStore.answer("{\"success\":true}")));
        }
    }

    public void logEvent(String eventName) {
        EVENTS.add("logEvent", eventName, null);
    }

    public void logEvent(String eventName, Bundle parameters) {
        EVENTS.add("logEvent", eventName, toJson(parameters));
    }

    public void logPurchase(BigDecimal purchaseAmount, Currency currency) {
        EVENTS.add("logPurchase", currency.getCurrencyCode(), purchaseAmount.toPlainString());
    }

    static JSONObject toJson(Bundle parameters) {
        JSONObject json = new JSONObject();
        if (parameters != null) {
            try {
                for (String key : parameters.keySet()) {
                    Object value = parameters.get(key);
                    json.put(key, value == null ? JSONObject.NULL : value instanceof Number || value instanceof Boolean ? value : String.valueOf(value));
                }
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return json;
    }
}
