// Stand-in for the AppsFlyer SDK, a working local replacement: start, customer user id and events
// are recorded (readable back by recordedEvents()); the AppsFlyer UID is generated once per install
// and kept in the app's shared preferences. Nothing is sent.
package com.appsflyer;

import standin.EventRecord;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;

public class AppsFlyerLib {
    static final EventRecord EVENTS = new EventRecord("appsflyer_events.jsonl");

    private static final AppsFlyerLib instance = new AppsFlyerLib();

    private String customerUserId;
    private boolean started;

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    // For tests: every recorded call, one JSON object each, in order.
    public static String[] recordedEvents() {
        return EVENTS.all();
    }

    public synchronized void start(Context context) {
        EVENTS.attach(context);
        started = true;
        record("start", null, getAppsFlyerUID(context));
    }

    public synchronized String getAppsFlyerUID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("appsflyer", Context.MODE_PRIVATE);
        String uid = prefs.getString("uid", null);
        if (uid == null) {
            uid = System.currentTimeMillis() + "-" + Math.abs(UUID.randomUUID().getMostSignificantBits());
            prefs.edit().putString("uid", uid).commit();
        }
        return uid;
    }

    public synchronized void setCustomerUserId(String id) {
        customerUserId = id;
        record("setCustomerUserId", null, id);
    }

    public synchronized void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        EVENTS.attach(context);
        record("logEvent", eventName, eventValues == null ? null : new JSONObject(eventValues));
    }

    private void record(String kind, String name, Object value) {
        JSONObject data = new JSONObject();
        try {
            data.put("started", started);
            data.put("customerUserId", customerUserId == null ? JSONObject.NULL : customerUserId);
            data.put("value", value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        EVENTS.add(kind, name, data);
    }
}
