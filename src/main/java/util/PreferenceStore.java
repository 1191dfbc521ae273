package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value preferences kept in named SharedPreferences files. The tree names this helper under
 * several packages (tasks/utils/app.util.PreferenceStore). ready turns true once init has a
 * context; reads before that give the default and writes are dropped.
 */
public final class PreferenceStore {

    private static final PreferenceStore instance = new PreferenceStore();

    public volatile boolean ready = false;

    private Context context;

    public static PreferenceStore getInstance() {
        return instance;
    }

    public synchronized void init(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            ready = true;
        }
    }

    /** Lets go of the context: until init runs again, reads give the default and writes are dropped. */
    public synchronized void release() {
        context = null;
        ready = false;
    }

    private SharedPreferences prefs(String file) {
        Context ctx = context;
        return ctx == null ? null : ctx.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public String getString(String file, String key, String defValue) {
        SharedPreferences sp = prefs(file);
        return sp == null ? defValue : sp.getString(key, defValue);
    }

    public void putString(String file, String key, String value) {
        SharedPreferences sp = prefs(file);
        if (sp != null) {
            sp.edit().putString(key, value).apply();
        }
    }

    public long getLong(String file, String key, long defValue) {
        SharedPreferences sp = prefs(file);
        return sp == null ? defValue : sp.getLong(key, defValue);
    }

    public void putLong(String file, String key, long value) {
        SharedPreferences sp = prefs(file);
        if (sp != null) {
            sp.edit().putLong(key, value).apply();
        }
    }

    public void clearFile(String file) {
        SharedPreferences sp = prefs(file);
        if (sp != null) {
            sp.edit().clear().apply();
        }
    }

    public java.util.HashMap<String, Object> getAll(String file) {
        SharedPreferences sp = prefs(file);
        return sp == null ? new java.util.HashMap<String, Object>() : new java.util.HashMap<String, Object>(sp.getAll());
    }

    public void putFloat(String file, String key, float value) {
        SharedPreferences sp = prefs(file);
        if (sp != null) {
            sp.edit().putFloat(key, value).apply();
        }
    }

    public void remove(String file, String key) {
        SharedPreferences sp = prefs(file);
        if (sp != null) {
            sp.edit().remove(key).apply();
        }
    }
}
