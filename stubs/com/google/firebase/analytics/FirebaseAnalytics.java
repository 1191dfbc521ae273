// Working replacement for Firebase Analytics: events and user properties are recorded in memory and as JSON
// lines in <files dir>/firebase/analytics/events.jsonl; readEvents()/readUserProperties() read them back.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final File dir;
    /**
     * Kept only in memory and true again in each new process, whereas Firebase Analytics keeps
     * this setting across app sessions.
     */
    private boolean collectionEnabled = true;
    private final List<String> events = new ArrayList<>();
    private final Map<String, String> userProperties = new HashMap<>();

    private FirebaseAnalytics(Context context) {
        dir = new File(new File(context.getFilesDir(), "firebase"), "analytics");
        dir.mkdirs();
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public synchronized void logEvent(String name, Bundle params) {
        if (!collectionEnabled) {
            return;
        }
        JSONObject line = new JSONObject();
        try {
            line.put("event", name);
            JSONObject values = new JSONObject();
            if (params != null) {
                for (String key : params.keySet()) {
                    // Every parameter is stored as its string form, so numbers lose their type
                    // here, while Firebase Analytics keeps string, long and double parameters
                    // apart.
                    values.put(key, String.valueOf(params.get(key)));
                }
            }
            line.put("params", values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        record(line);
    }

    public synchronized void setUserProperty(String name, String value) {
        userProperties.put(name, value);
        JSONObject line = new JSONObject();
        try {
            line.put("userProperty", name);
            line.put("value", value == null ? JSONObject.NULL : value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        record(line);
    }

    // The app instance id: made once and kept in the analytics directory.
    public synchronized Task<String> getAppInstanceId() {
        File file = new File(dir, "app_instance_id");
        try {
            if (!file.isFile()) {
                Files.write(file.toPath(), UUID.randomUUID().toString().replace("-", "").getBytes(StandardCharsets.UTF_8));
            }
            return Tasks.forResult(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim());
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    // Read-back: the events logged in this process, one JSON object per event.
    public synchronized List<String> readEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    public synchronized Map<String, String> readUserProperties() {
        return Collections.unmodifiableMap(new HashMap<>(userProperties));
    }

    private void record(JSONObject line) {
        if (line.has("event")) {
            events.add(line.toString());
        }
        try (FileWriter out = new FileWriter(new File(dir, "events.jsonl"), true)) {
            out.write(line.toString());
            out.write('\n');
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
