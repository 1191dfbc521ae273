package com.facebook.analytics.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.calratec.sdk.base.MJSDK;
import com.calratec.sdk.utils.LogUtil;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * Device facts and small preference values for the bridge classes: package, country and language,
 * network state, screen shape, the advertising and App Set ids (and whether each lookup has ended),
 * int/long values in named preference files, and the store page.
 */
public class c_2 {
    private static final c_2 sInstance = new c_2();

    private static String gAID = "";
    private static String gApsID = "";
    private static boolean isGAID = false;
    private static boolean isGApsID = false;

    private AdvertisingIdClient.Info aIdC = null;
    private String lastTaP = null;

    public static c_2 getInstance() {
        return sInstance;
    }

    private static Context context() {
        Activity activity = MJSDK.currentActivity;
        return activity == null ? null : activity.getApplicationContext();
    }

    private static SharedPreferences prefs(String file) {
        Context ctx = context();
        return ctx == null ? null : ctx.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    /** Package name of the app ("" before the activity is known). */
    public static String gPN() {
        Context ctx = context();
        return ctx == null ? "" : ctx.getPackageName();
    }

    /** Country of the SIM or network, upper case; the locale's country when the phone has none. */
    public static String getCny() {
        Context ctx = context();
        if (ctx != null) {
            try {
                TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    String iso = tm.getSimCountryIso();
                    if (iso == null || iso.isEmpty()) {
                        iso = tm.getNetworkCountryIso();
                    }
                    if (iso != null && !iso.isEmpty()) {
                        return iso.toUpperCase(Locale.US);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return getLC();
    }

    /** Country of the device's locale. */
    public static String getLC() {
        Context ctx = context();
        if (ctx != null) {
            return ctx.getResources().getConfiguration().locale.getCountry();
        }
        return Locale.getDefault().getCountry();
    }

    /** Android id of the device ("" when it can't be read). */
    public static String getAddD() {
        Context ctx = context();
        if (ctx == null) {
            return "";
        }
        String id = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The common device id f_2 keeps in device_id.xml ("" until it has made one). */
    public static String getCmCmD() {
        SharedPreferences sp = prefs("device_id.xml");
        return sp == null ? "" : sp.getString("device_id", "");
    }

    public static String getgAID() {
        return gAID;
    }

    public static void setgAID(String id) {
        gAID = id == null ? "" : id;
    }

    public static String getgApsID() {
        return gApsID;
    }

    public static void setgApsID(String id) {
        gApsID = id == null ? "" : id;
    }

    /** True once the advertising id lookup has ended (with or without an id). */
    public static boolean getIsGAID() {
        return isGAID;
    }

    public static void setIsGAID(boolean done) {
        isGAID = done;
    }

    /** True once the App Set id lookup has ended. */
    public static boolean getIsGApsID() {
        return isGApsID;
    }

    public static void setIsGApsID(boolean done) {
        isGApsID = done;
    }

    /** 1 when a network is connected, else 0. */
    public static int iNCn() {
        Context ctx = context();
        if (ctx == null) {
            return 0;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected() ? 1 : 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /** Whether a package is installed. */
    public static boolean iIlS(String packageName) {
        Context ctx = context();
        if (ctx == null) {
            return false;
        }
        try {
            ctx.getPackageManager().getPackageInfo(packageName, 1);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static int getSPI(String file, String key) {
        SharedPreferences sp = prefs(file);
        return sp == null ? 0 : sp.getInt(key, 0);
    }

    public static void setSPI(String file, String key, int value) {
        SharedPreferences sp = prefs(file);
        if (sp != null) {
            sp.edit().putInt(key, value).apply();
        }
    }

    public static void addSPI(String file, String key, int value) {
        setSPI(file, key, getSPI(file, key) + value);
    }

    public static long getSPL(String file, String key) {
        SharedPreferences sp = prefs(file);
        return sp == null ? 0L : sp.getLong(key, 0L);
    }

    public static void setSPL(String file, String key, long value) {
        SharedPreferences sp = prefs(file);
        if (sp != null) {
            sp.edit().putLong(key, value).apply();
        }
    }

    /**
     * Time (s) of the first network time taken on this install. The first call finds none, keeps
     * the present time and answers 0, so the first time is reported once.
     */
    public static long getFTS() {
        long fts = getSPL("mjothers_tmp", "fts");
        if (fts == 0L) {
            setSPL("mjothers_tmp", "fts", System.currentTimeMillis() / 1000L);
        }
        return fts;
    }

    /** Opens the store page of an app. */
    public static void MJOpSo(String appId) {
        Activity activity = MJSDK.currentActivity;
        if (activity == null) {
            LogUtil.logError("MJOpSo: no activity");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appId)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** Opens the store page of this app. */
    public void MJOpSoAAp() {
        MJOpSo(gPN());
    }

    /** Large or extra-large screen. */
    public boolean isPad() {
        Context ctx = context();
        if (ctx == null) {
            return false;
        }
        return (ctx.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** A tall screen (long side at least 1.9 times the short side), as on phones with a notch. */
    public boolean iIneX() {
        Activity activity = MJSDK.currentActivity;
        if (activity == null) {
            return false;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        if (width <= 0 || height <= 0) {
            return false;
        }
        float r = width > height ? (float) width / (float) height : (float) height / (float) width;
        return r >= 1.9f;
    }

    /**
     * Compare and set of the last TG property set: true when the same properties were sent last
     * time (so the caller skips them), else they are kept and false is answered.
     */
    public synchronized boolean casTaP(String properties) {
        if (properties != null && properties.equals(lastTaP)) {
            return true;
        }
        lastTaP = properties;
        return false;
    }

    public AdvertisingIdClient.Info getAIdC() {
        return aIdC;
    }

    public void setAIdC(AdvertisingIdClient.Info info) {
        aIdC = info;
    }

    /** A flat JSON object as a Bundle (strings, numbers and booleans; other values as text). */
    public Bundle jsonStringToBundle(String json) {
        Bundle bundle = new Bundle();
        if (json == null || json.isEmpty()) {
            return bundle;
        }
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = object.get(key);
                if (value instanceof Integer) {
                    bundle.putInt(key, (Integer) value);
                } else if (value instanceof Long) {
                    bundle.putLong(key, (Long) value);
                } else if (value instanceof Double) {
                    bundle.putDouble(key, (Double) value);
                } else if (value instanceof Boolean) {
                    bundle.putBoolean(key, (Boolean) value);
                } else {
                    bundle.putString(key, String.valueOf(value));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bundle;
    }

    /** A JSON object as a Map of its members (null when the text is not a JSON object). */
    public Map<String, Object> jsonStringToMap(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            Map<String, Object> map = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = object.get(key);
                map.put(key, value == JSONObject.NULL ? null : value);
            }
            return map;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
