// Stand-in for the ThinkingData analytics SDK, a working local replacement: one instance per app
// id; events are recorded with the super properties merged in (readable back by recordedEvents());
// user properties, super properties, distinct id and account id are kept in the app's shared
// preferences; the distinct id and the device id are generated once and kept. Nothing is sent.
package cn.thinkingdata.android;

import standin.EventRecord;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class ThinkingAnalyticsSDK {
    static final EventRecord EVENTS = new EventRecord("thinkingdata_events.jsonl");

    public enum AutoTrackEventType {
        APP_START,
        APP_END,
        APP_INSTALL,
        APP_CRASH
    }

    private static final Map<String, ThinkingAnalyticsSDK> instances = new HashMap<>();

    private final Context context;
    private final String appId;
    private final String serverUrl;
    private final TDConfig.ModeEnum mode;
    private final SharedPreferences prefs;

    private ThinkingAnalyticsSDK(Context context, String appId, String serverUrl, TDConfig.ModeEnum mode) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appId = appId;
        this.serverUrl = serverUrl;
        this.mode = mode;
        this.prefs = this.context.getSharedPreferences("thinkingdata_" + appId, Context.MODE_PRIVATE);
        EVENTS.attach(this.context);
    }

    public static ThinkingAnalyticsSDK sharedInstance(Context context, String appId) {
        return sharedInstance(context, appId, null);
    }

    public static ThinkingAnalyticsSDK sharedInstance(Context context, String appId, String serverUrl) {
        synchronized (instances) {
            ThinkingAnalyticsSDK sdk = instances.get(appId);
            if (sdk == null) {
                sdk = new ThinkingAnalyticsSDK(context, appId, serverUrl, TDConfig.ModeEnum.NORMAL);
                instances.put(appId, sdk);
            }
            return sdk;
        }
    }

    public static ThinkingAnalyticsSDK sharedInstance(TDConfig config) {
        synchronized (instances) {
            ThinkingAnalyticsSDK sdk = instances.get(config.appId);
            if (sdk == null) {
                sdk = new ThinkingAnalyticsSDK(config.context, config.appId, config.serverUrl, config.mode);
                instances.put(config.appId, sdk);
            }
            return sdk;
        }
    }

    // For tests: every recorded call, one JSON object each, in order.
    public static String[] recordedEvents() {
        return EVENTS.all();
    }

    // For tests: the user properties kept for an app id.
    public static String userProperties(String appId) {
        ThinkingAnalyticsSDK sdk;
        synchronized (instances) {
            sdk = instances.get(appId);
        }
        return sdk == null ? null : sdk.read("user_properties").toString();
    }

    // For tests: the super properties kept for an app id.
    public static String superProperties(String appId) {
        ThinkingAnalyticsSDK sdk;
        synchronized (instances) {
            sdk = instances.get(appId);
        }
        return sdk == null ? null : sdk.read("super_properties").toString();
    }

    public void track(String eventName, JSONObject properties) {
        track(eventName, properties, new Date());
    }

    public synchronized void track(String eventName, JSONObject properties, Date time) {
        JSONObject merged = read("super_properties");
        try {
            copy(properties, merged);
            JSONObject data = header();
            data.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(time));
            data.put("properties", merged);
            EVENTS.add("track", eventName, data);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public synchronized void user_set(JSONObject properties) {
        JSONObject user = read("user_properties");
        copy(properties, user);
        write("user_properties", user);
        record("user_set", properties);
    }

    public synchronized void user_setOnce(JSONObject properties) {
        JSONObject user = read("user_properties");
        Iterator<String> keys = properties.keys();
        try {
            while (keys.hasNext()) {
                String key = keys.next();
                if (!user.has(key)) {
                    user.put(key, properties.get(key));
                }
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        write("user_properties", user);
        record("user_setOnce", properties);
    }

    // Adds numbers to the user properties; a property not yet set starts at 0.
    public synchronized void user_add(JSONObject properties) {
        JSONObject user = read("user_properties");
        Iterator<String> keys = properties.keys();
        try {
            while (keys.hasNext()) {
                String key = keys.next();
                double sum = user.optDouble(key, 0) + properties.getDouble(key);
                user.put(key, sum == Math.rint(sum) && Math.abs(sum) < Long.MAX_VALUE ? (Object) (long) sum : (Object) sum);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        write("user_properties", user);
        record("user_add", properties);
    }

    public synchronized void user_delete() {
        write("user_properties", new JSONObject());
        record("user_delete", null);
    }

    public synchronized void setSuperProperties(JSONObject properties) {
        JSONObject sup = read("super_properties");
        copy(properties, sup);
        write("super_properties", sup);
        record("setSuperProperties", properties);
    }

    public synchronized void clearSuperProperties() {
        write("super_properties", new JSONObject());
        record("clearSuperProperties", null);
    }

    public synchronized String getDistinctId() {
        String id = prefs.getString("distinct_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("distinct_id", id).commit();
        }
        return id;
    }

    public String getDeviceId() {
        SharedPreferences device = context.getSharedPreferences("thinkingdata_device", Context.MODE_PRIVATE);
        synchronized (instances) {
            String id = device.getString("device_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                device.edit().putString("device_id", id).commit();
            }
            return id;
        }
    }

    public synchronized void identify(String distinctId) {
        prefs.edit().putString("distinct_id", distinctId).commit();
        record("identify", distinctId);
    }

    public synchronized void login(String accountId) {
        prefs.edit().putString("account_id", accountId).commit();
        record("login", accountId);
    }

    public synchronized void logout() {
        prefs.edit().remove("account_id").commit();
        record("logout", null);
    }

    /**
     * This stub only records the call, unlike the ThinkingData SDK, which then collects app start,
     * end, install and crash events on its own; here none are tracked.
     */
    public void enableAutoTrack(List<AutoTrackEventType> eventTypes) {
        record("enableAutoTrack", eventTypes.toString());
    }

    private JSONObject header() throws JSONException {
        JSONObject data = new JSONObject();
        data.put("appId", appId);
        data.put("distinctId", getDistinctId());
        data.put("accountId", prefs.getString("account_id", ""));
        data.put("mode", mode.name());
        if (serverUrl != null) {
            data.put("serverUrl", serverUrl);
        }
        return data;
    }

    private void record(String kind, Object value) {
        try {
            JSONObject data = header();
            data.put("value", value == null ? JSONObject.NULL : value);
            EVENTS.add(kind, appId, data);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private JSONObject read(String name) {
        try {
            return new JSONObject(prefs.getString(name, "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private void write(String name, JSONObject value) {
        prefs.edit().putString(name, value.toString()).commit();
    }

    private static void copy(JSONObject from, JSONObject to) {
        if (from == null) {
            return;
        }
        Iterator<String> keys = from.keys();
        try {
            while (keys.hasNext()) {
                String key = keys.next();
                to.put(key, from.get(key));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
