// Working replacement for Firebase Remote Config: a fetch reads the values from the local file
// <files dir>/firebase/[DEFAULT]/remoteconfig/remote_config.json (a JSON object of key -> value); activating
// makes the fetched values the active ones (kept in active.json beside it). A missing file fails the fetch.
// A key with no active value reads as 0 / "". Obfuscated name the code calls: b() activates the fetched values.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final File dir;
    private JSONObject fetched;
    private JSONObject active;
    private final FirebaseRemoteConfigInfo info = new FirebaseRemoteConfigInfo();

    FirebaseRemoteConfig(FirebaseApp app) {
        dir = app.dataDir("remoteconfig");
        active = read(new File(dir, "active.json"));
        if (active == null) {
            active = new JSONObject();
        }
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig(FirebaseApp.getInstance());
        }
        return instance;
    }

    public FirebaseRemoteConfigInfo getInfo() {
        return info;
    }

    /**
     * The cacheExpirationSeconds argument is ignored in this stub, so every call rereads
     * remote_config.json; Firebase uses it as the minimum age cached values must reach before it
     * fetches again.
     */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        File file = new File(dir, "remote_config.json");
        JSONObject values = read(file);
        if (values == null) {
            return Tasks.forException(new Exception("Remote config fetch failed: no values at " + file));
        }
        synchronized (this) {
            fetched = values;
        }
        return Tasks.forResult(null);
    }

    public synchronized boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        active = fetched;
        fetched = null;
        try {
            Files.write(new File(dir, "active.json").toPath(), active.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public boolean b() {
        return activateFetched();
    }

    /**
     * Fetch and activation both finish before this returns, and the settings' minimum fetch
     * interval is never applied, unlike Firebase, which waits on a server fetch that respects that
     * interval.
     */
    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        Task<Void> fetch = fetch(0);
        if (fetch.getException() != null) {
            source.setException(fetch.getException());
        } else {
            source.setResult(activateFetched());
        }
        return source.getTask();
    }

    public synchronized long getLong(String key) {
        String value = active.optString(key, "");
        try {
            return value.isEmpty() ? 0L : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public synchronized String getString(String key) {
        return active.optString(key, "");
    }

    /**
     * The settings are only stored for getInfo(); no fetch here reads their minimum fetch
     * interval, whereas Firebase applies it to later fetches.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        info.settings = settings;
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }

    private static JSONObject read(File file) {
        try {
            if (!file.isFile()) {
                return null;
            }
            return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
