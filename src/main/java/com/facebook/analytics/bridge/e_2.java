/*
 * Forwards analytics events, user properties and purchase records to ThinkingAnalytics, Facebook
 * app events, Firebase Analytics, Yandex Metrica, Tenjin and AppsFlyer, and to a set of native
 * methods. Most public entry points move their work onto TaskRunner.worker. When the target SDK's
 * ready flag on the shared singleton is still false, they repost themselves through
 * TaskRunner.scheduler every two seconds until it turns true. ThinkingAnalytics calls choose an
 * instance by the main or related app id held on the singleton, and take their context from
 * MJSDK.currentActivity; when that is null they return without sending. Firebase counter events
 * are batched in pendingCounts under syncLock, mirrored to PreferenceStore, and sent three minutes
 * after a batch starts, while dated event tables and numeric property tables in PreferenceStore
 * are accumulated and later replayed into ThinkingAnalytics.
 */
package com.facebook.analytics.bridge;

import json.JsonBuilder;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import com.appsflyer.AppsFlyerLib;
import com.calratec.sdk.base.MJSDK;
import com.calratec.sdk.utils.LogUtil;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tenjin.android.TenjinSDK;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.profile.Attribute;
import com.yandex.metrica.profile.UserProfile;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import parser.JsonParser;
import util.IdEncoder;
import util.PreferenceStore;
import util.StringUtil;
import util.TaskRunner;

/**
 * All state lives on one eagerly created instance reached through getInstance; the static methods
 * read and write that instance rather than holding their own copies.
 */
public class e_2 {
    public static e_2 sInstance = new e_2();
    /**
     * Static switch shared by every caller: tjE and tjEWV check it for both Tenjin and AppsFlyer,
     * tjEWSV checks it for Tenjin only, and tjPE ignores it; setOTjAfEt is an instance method yet
     * changes it globally.
     */
    public static boolean tjAfEnabled = true;
    /**
     * An empty related id makes the methods that prefer it fall back to the main id, and makes the
     * methods that require it do nothing.
     */
    public String tgMainAppId = "";
    public String tgRelatedAppId = "";
    /**
     * Passed as the last argument to the native TGAdE and TGAdEU overloads, read when the queued
     * task runs rather than when the caller asks.
     */
    public boolean tgEnabled = true;
    /**
     * Tri-state cache for isTgAllowed: -1 means not yet decided, 1 allowed, 0 denied.
     */
    public int userAllowedState = -1;
    /**
     * Filled lazily from the comma-separated list returned by TGNtFtE the first time a gated event
     * finds it empty.
     */
    public List<String> tgEventNames = new ArrayList<>();
    /**
     * setOUW autoboxes a primitive, so this never becomes null through that path and getOUW can
     * unbox it.
     */
    public Boolean userWriteEnabled = Boolean.TRUE;
    /**
     * Readiness flags are set only through the static setters; each sender that checks one keeps
     * retrying every two seconds while it is false.
     */
    public boolean tenjinInitialized = false;
    public boolean fbInitialized = false;
    public boolean fbReady = false;
    public boolean ymReady = false;
    /**
     * Parsed once from gfbFEM by sfbSpE; stays null if that parse fails, so the next call tries
     * again.
     */
    public JSONObject fbEventCache = null;
    /**
     * Guards pendingCounts and its persisted copy; increment, replace, flush and restore all hold
     * it.
     */
    public final Object syncLock = new Object();
    /**
     * Keys are an event name, or name + "##" + parameter JSON; values are how many times that key
     * was reported since the last flush.
     */
    public Map<String, Integer> pendingCounts = new HashMap<>();

    public e_2() {
    }

    public static e_2 getInstance() {
        return sInstance;
    }

    /**
     * These static accessors all read or write fields of the singleton, so callers never need the
     * instance itself.
     */
    public static boolean getIsFIS() {
        return getInstance().fbInitialized;
    }

    public static boolean getIsFIES() {
        return getInstance().fbReady;
    }

    /**
     * Alias of getIsTjIS; both report tenjinInitialized.
     */
    public static boolean getIsTIS() {
        return getIsTjIS();
    }

    public static boolean getIsTjIS() {
        return getInstance().tenjinInitialized;
    }

    public static boolean getIsYmIS() {
        return getInstance().ymReady;
    }

    /**
     * Reads f_2's state rather than a flag on this class, so setIsFIS and setIsFIES have no effect
     * on it.
     */
    public static boolean getIsFiIS() {
        return f_2.getInstance().getFiIS();
    }

    public static boolean getOUW() {
        return getInstance().userWriteEnabled.booleanValue();
    }

    public static boolean getITGCNT() {
        return getInstance().tgEnabled;
    }

    public static void setIsFIS(boolean value) {
        getInstance().fbInitialized = value;
    }

    public static void setIsFIES(boolean value) {
        getInstance().fbReady = value;
    }

    public static void setIsTjIS(boolean value) {
        getInstance().tenjinInitialized = value;
    }

    public static void setIsYmIS(boolean value) {
        getInstance().ymReady = value;
    }

    public void setOTjAfEt(boolean value) {
        tjAfEnabled = value;
    }

    public void setOUW(boolean value) {
        this.userWriteEnabled = value;
    }

    /**
     * The same fixed key is passed to every TenjinSDK.getInstance call in this class.
     */
    public String getTjAK() {
        return "TENJIN_API_KEY_PLACEHOLDER";
    }

    public static void setTgMAId(String appId) {
        getInstance().tgMainAppId = appId;
    }

    public static void setTgRAId(String appId) {
        getInstance().tgRelatedAppId = appId;
    }

    public String getTgMAId() {
        return this.tgMainAppId;
    }

    public String getTgRAId() {
        return this.tgRelatedAppId;
    }

    public static void tgFiTCBPE(long time, String eventName) {
    }

    /**
     * Sends with an empty property string.
     */
    public static void TGAdE(String eventName) {
        TGAdE(eventName, "");
    }

    /**
     * Queued with zero delay so the native call runs on the worker thread, not on the caller's.
     */
    public static void TGAdE(String eventName, String properties) {
        TaskRunner.worker.runDelayed(() -> TGAdE(eventName, properties, getInstance().tgEnabled), 0L);
    }

    /**
     * Prefers the related app id and falls back to the main one; the id is re-read on every retry.
     */
    public static void TGAdER(String eventName, String properties) {
        TaskRunner.worker.runDelayed(() -> {
            String appId = getInstance().tgMainAppId;
            if (!getInstance().tgRelatedAppId.isEmpty()) {
                appId = getInstance().tgRelatedAppId;
            }

            try {
                // Both c_2.getIsGAID() and a nonzero h_2.getRNtUTS() are needed before sending;
                // otherwise the whole call is retried two seconds later, with no limit on
                // attempts.
                if (c_2.getIsGAID() && 0L != h_2.getRNtUTS()) {
                    if (MJSDK.currentActivity == null) {
                        return;
                    }

                    JSONObject json;
                    // Null or empty properties become an empty object; malformed JSON throws
                    // JSONException, which is printed, and the event is dropped without retry.
                    if (properties != null && !properties.isEmpty()) {
                        json = new JSONObject(properties);
                    } else {
                        json = new JSONObject();
                    }

                    // These three keys overwrite any caller-supplied keys of the same name.
                    json.put("ts", h_2.getRNtUTS());
                    json.put("platform", "android");
                    json.put("idfa", IdEncoder.encode(c_2.getgAID()));
                    ThinkingAnalyticsSDK.sharedInstance(MJSDK.currentActivity.getApplicationContext(), appId).track(eventName, json);
                } else {
                    TaskRunner.scheduler().postDelayed(() -> TGAdER(eventName, properties), 2000L);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, 0L);
    }

    /**
     * Queues the native TGAdEU with the current tgEnabled value appended.
     */
    public static void TGAdEU(String eventName, String properties, long time) {
        TaskRunner.worker.runDelayed(() -> TGAdEU(eventName, properties, time, getInstance().tgEnabled), 0L);
    }

    /**
     * Same gating, fallback and retry as TGAdER, but stamps the event with a custom time given in
     * seconds.
     */
    public static void TGAdEUR(String eventName, String properties, long time) {
        TaskRunner.worker.runDelayed(() -> {
            String appId = getInstance().tgMainAppId;
            if (!getInstance().tgRelatedAppId.isEmpty()) {
                appId = getInstance().tgRelatedAppId;
            }

            try {
                if (c_2.getIsGAID() && 0L != h_2.getRNtUTS()) {
                    if (MJSDK.currentActivity == null) {
                        return;
                    }

                    JSONObject json;
                    if (properties != null && !properties.isEmpty()) {
                        json = new JSONObject(properties);
                    } else {
                        json = new JSONObject();
                    }

                    json.put("ts", h_2.getRNtUTS());
                    json.put("platform", "android");
                    json.put("idfa", IdEncoder.encode(c_2.getgAID()));
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(time * 1000L);
                    // MILLISECOND minus (ZONE_OFFSET + DST_OFFSET)
                    calendar.add(14, -(calendar.get(15) + calendar.get(16)));
                    // Example in a zone at UTC+8 with no daylight saving: time 3600 gives
                    // 3,600,000 ms, minus 28,800,000 ms of offset gives -25,200,000 ms, so the
                    // Date passed to track is shifted back by the local offset.
                    Date date = new Date(calendar.getTimeInMillis());
                    ThinkingAnalyticsSDK.sharedInstance(MJSDK.currentActivity.getApplicationContext(), appId).track(eventName, json, date);
                } else {
                    TaskRunner.scheduler().postDelayed(() -> TGAdEUR(eventName, properties, time), 2000L);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, 0L);
    }

    /**
     * Always uses the main app id and has no readiness gate or retry; only a null activity or bad
     * JSON stops it.
     */
    public static void TGER(String eventName, String properties) {
        TaskRunner.worker.runDelayed(() -> {
            try {
                if (MJSDK.currentActivity == null) {
                    return;
                }

                JSONObject json;
                if (properties != null && !properties.isEmpty()) {
                    json = new JSONObject(properties);
                    ThinkingAnalyticsSDK.sharedInstance(MJSDK.currentActivity.getApplicationContext(), getInstance().tgMainAppId).track(eventName, json);
                } else {
                    json = new JSONObject();
                    ThinkingAnalyticsSDK.sharedInstance(MJSDK.currentActivity.getApplicationContext(), getInstance().tgMainAppId).track(eventName, json);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, 0L);
    }

    /**
     * Unlike TGER, this path applies the whitelist and the isTgAllowed check before sending.
     */
    public static void TGEwNN(String eventName, String properties) {
        getInstance().trackGatedTgEvent(eventName, properties);
    }

    public final void trackGatedTgEvent(String eventName, String properties) {
        TaskRunner.worker.runDelayed(() -> sendTgEventIfEnabled(eventName, properties), 0L);
    }

    private void sendTgEventIfEnabled(final String name, final String payload) {
        // The list comes from Arrays.asList, so it is fixed-size and later code must replace it
        // rather than add to it.
        if (this.tgEventNames.isEmpty()) {
            this.tgEventNames = Arrays.asList(TGNtFtE().split(","));
        }

        // A listed name bypasses isTgAllowed unless c_2.getLC() equals "CN" ignoring case; in that
        // case, or for unlisted names, isTgAllowed decides.
        boolean shouldUseWhitelist = this.tgEventNames.contains(name) && !c_2.getLC().equalsIgnoreCase("CN");
        if (MJSDK.getIsUseTG() && (shouldUseWhitelist || this.isTgAllowed())) {
            // Only the two login events get an extra property; every other name is forwarded
            // unchanged.
            if (!name.equalsIgnoreCase("gga_first_login") && !name.equalsIgnoreCase("gga_game_login")) {
                TGER(name, payload);
            } else {
                JsonBuilder builder = new JsonBuilder();
                // A null payload would throw here on isEmpty, whereas for other event names TGER
                // turns null into an empty object.
                if (!payload.isEmpty()) {
                    builder = JsonParser.parseBuilder(payload);
                }

                Boolean firebaseInitialized = f_2.getInstance().getFiIS();
                // Records f_2's getFiIS result as it stands at send time, not at call time.
                builder.map.put("tga_if_frtrack", firebaseInitialized);
                TGER(name, builder.toJsonString());
            }
        }
    }

    // The native check result is cached once the SDK reports it is ready.
    public final boolean isTgAllowed() {
        int state = this.userAllowedState;
        if (-1 != state) {
            // Once cached, neither h_2 nor cFC is asked again for the life of the singleton.
            return state > 0;
        }
        if (h_2.getInstance().gsLdLbS()) {
            this.userAllowedState = cFC() ? 1 : 0;
            return this.userAllowedState != 0;
        }
        // Before h_2 reports ready, the answer is true and nothing is cached, so each call asks
        // h_2 again.
        return true;
    }

    /**
     * These three Yandex entry points delegate to instance methods that check MJSDK.getIsUseYAM
     * before queuing.
     */
    public static void YAME(final String eventName, final String properties) {
        getInstance().reportYmEvent(eventName, properties);
    }

    public static void YAMAUP(final String properties) {
        getInstance().reportYmCounterProfile(properties);
    }

    public static void YAMSUP(String properties) {
        getInstance().reportYmUserProfile(properties);
    }

    /**
     * Unparseable input is dropped silently.
     */
    public static void aTaRP(String table, String properties) {
        try {
            JSONObject json = new JSONObject(properties);
            addTgNumericProps(table, json);
        } catch (Exception e) {
        }
    }

    /**
     * Adds each numeric value to a running float total stored under the same key in the
     * PreferenceStore table. Example: stored 2.5 and incoming Integer 3 gives amount 3.0 and
     * writes 5.5.
     */
    public static void addTgNumericProps(final String table, final JSONObject json) {
        TaskRunner.worker.runDelayed(() -> {
            try {
                HashMap stored = PreferenceStore.getInstance().getAll(table);
                Iterator<String> keys = json.keys();

                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = json.get(key);
                    // A non-numeric value leaves amount at 0, so the key is still written with its
                    // existing total, or 0 if it had none.
                    double amount = 0.0;
                    // JSON text parsed by JSONObject yields Integer, Long or Double, so the Float
                    // branch only matters for objects built in code.
                    if (value instanceof Double) {
                        amount = (Double) json.get(key);
                    } else if (value instanceof Integer) {
                        amount = ((Integer) json.get(key)).intValue();
                    } else if (value instanceof Float) {
                        amount = ((Float) json.get(key)).floatValue();
                    } else if (value instanceof Long) {
                        amount = ((Long) json.get(key)).longValue();
                    }

                    Object previous = stored.get(key);
                    float total = 0.0F;
                    if (previous != null) {
                        // A stored value that is not a Float throws ClassCastException, caught
                        // below; keys handled before it stay written and the remaining keys are
                        // skipped.
                        total = (Float) previous;
                    }

                    PreferenceStore.getInstance().putFloat(table, key, total + (float) amount);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 0L);
    }

    /**
     * Requires a non-empty related app id, with no fallback to the main id, and uses user_add, so
     * numeric properties are incremented on that profile.
     */
    public static void addTGRUP(final String properties) {
        TaskRunner.worker.runDelayed(() -> {
            if (MJSDK.getIsUseTG() && !getInstance().tgRelatedAppId.isEmpty() && properties != null && !properties.isEmpty()) {
                try {
                    if (MJSDK.currentActivity == null) {
                        return;
                    }

                    JSONObject json = new JSONObject(properties);
                    ThinkingAnalyticsSDK.sharedInstance(MJSDK.currentActivity.getApplicationContext(), getInstance().tgRelatedAppId).user_add(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, 0L);
    }

    /**
     * Targets the main app id and is gated by isTgAllowed; empty or null properties call
     * user_delete instead of adding.
     */
    public static void addTGUP(String properties) {
        TaskRunner.worker.runDelayed(() -> {
            if (MJSDK.getIsUseTG() && getInstance().isTgAllowed()) {
                try {
                    if (MJSDK.currentActivity == null) {
                        return;
                    }

                    if (properties != null && !properties.isEmpty()) {
                        JSONObject json = new JSONObject(properties);
                        ThinkingAnalyticsSDK.sharedInstance(MJSDK.currentActivity.getApplicationContext(), getInstance().tgMainAppId).user_add(json);
                    } else {
                        ThinkingAnalyticsSDK.sharedInstance(MJSDK.currentActivity.getApplicationContext(), getInstance().tgMainAppId).user_delete();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, 0L);
    }

    public static void setFUP(String properties) {
    }

    /**
     * Like addTGRUP but calls user_set, so values replace rather than add.
     */
    public static void setTGRUP(final String properties) {
        TaskRunner.worker.runDelayed(() -> {
            if (MJSDK.getIsUseTG() && !getInstance().tgRelatedAppId.isEmpty() && properties != null && !properties.isEmpty()) {
                try {
                    if (MJSDK.currentActivity == null) {
                        return;
                    }

                    JSONObject json = new JSONObject(properties);
                    ThinkingAnalyticsSDK.sharedInstance(MJSDK.currentActivity.getApplicationContext(), getInstance().tgRelatedAppId).user_set(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, 0L);
    }

    /**
     * Skips sending when c_2.getInstance().casTaP(properties) returns true; otherwise sets
     * properties on the related app profile.
     */
    public static void setTGRUPO(final String properties) {
        TaskRunner.worker.runDelayed(() -> {
            if (MJSDK.getIsUseTG() && !getInstance().tgRelatedAppId.isEmpty() && properties != null && !properties.isEmpty()) {
                try {
                    if (!c_2.getInstance().casTaP(properties)) {
                        if (MJSDK.currentActivity == null) {
                            return;
                        }

                        JSONObject json = new JSONObject(properties);
                        ThinkingAnalyticsSDK.sharedInstance(MJSDK.currentActivity.getApplicationContext(), getInstance().tgRelatedAppId).user_set(json);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, 0L);
    }

    /**
     * Reschedules itself after each run, so once started it calls nInnlSTAs every `seconds`
     * seconds for the life of the process. The first call comes after one full period, and the
     * delay is computed in int milliseconds.
     */
    public static void sttAETmr(int seconds) {
        TaskRunner.worker.runDelayed(() -> {
            nInnlSTAs();
            sttAETmr(seconds);
        }, seconds * 1000);
    }

    /**
     * Same as addTGUP but with user_set; empty or null properties also lead to user_delete.
     */
    public static void setTGUP(final String properties) {
        TaskRunner.worker.runDelayed(() -> {
            if (MJSDK.getIsUseTG() && getInstance().isTgAllowed()) {
                try {
                    if (MJSDK.currentActivity == null) {
                        return;
                    }

                    if (properties != null && !properties.isEmpty()) {
                        JSONObject json = new JSONObject(properties);
                        ThinkingAnalyticsSDK.sharedInstance(MJSDK.currentActivity.getApplicationContext(), getInstance().tgMainAppId).user_set(json);
                    } else {
                        ThinkingAnalyticsSDK.sharedInstance(MJSDK.currentActivity.getApplicationContext(), getInstance().tgMainAppId).user_delete();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, 0L);
    }

    /**
     * Uses user_setOnce on the main app id; unlike setTGUP, null or empty properties do nothing,
     * and a true casTaP result also skips the call.
     */
    public static void setTGUPO(final String properties) {
        TaskRunner.worker.runDelayed(() -> {
            if (MJSDK.getIsUseTG() && getInstance().isTgAllowed() && properties != null) {
                try {
                    if (!properties.isEmpty() && !c_2.getInstance().casTaP(properties)) {
                        if (MJSDK.currentActivity == null) {
                            return;
                        }

                        JSONObject json = new JSONObject(properties);
                        ThinkingAnalyticsSDK.sharedInstance(MJSDK.currentActivity.getApplicationContext(), getInstance().tgMainAppId).user_setOnce(json);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, 0L);
    }

    /**
     * Gated only by MJSDK.getIsUseTG, not by isTgAllowed; empty or null properties clear all super
     * properties on the main app instance.
     */
    public static void setTGEPP(String properties) {
        TaskRunner.worker.runDelayed(() -> {
            if (MJSDK.getIsUseTG()) {
                try {
                    if (MJSDK.currentActivity == null) {
                        return;
                    }

                    if (properties != null && !properties.isEmpty()) {
                        JSONObject json = new JSONObject(properties);
                        ThinkingAnalyticsSDK.sharedInstance(MJSDK.currentActivity.getApplicationContext(), getInstance().tgMainAppId).setSuperProperties(json);
                    } else {
                        ThinkingAnalyticsSDK.sharedInstance(MJSDK.currentActivity.getApplicationContext(), getInstance().tgMainAppId).clearSuperProperties();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, 0L);
    }

    /**
     * Prefers the related app id and falls back to the main one, unlike setTGRUP, which requires
     * the related id.
     */
    public static void setTGRAUP(String properties) {
        TaskRunner.worker.runDelayed(() -> {
            String appId = getInstance().tgMainAppId;
            if (!getInstance().tgRelatedAppId.isEmpty()) {
                appId = getInstance().tgRelatedAppId;
            }

            if (MJSDK.getIsUseTG() && properties != null && !properties.isEmpty()) {
                try {
                    if (MJSDK.currentActivity == null) {
                        return;
                    }

                    JSONObject json = new JSONObject(properties);
                    ThinkingAnalyticsSDK.sharedInstance(MJSDK.currentActivity.getApplicationContext(), appId).user_set(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, 0L);
    }

    /**
     * MJSDK.getIsUseF is checked on every attempt, so turning it off ends pending retries.
     */
    public static void fE(final String eventName) {
        TaskRunner.worker.runDelayed(() -> {
            if (MJSDK.getIsUseF() && eventName != null && !eventName.isEmpty()) {
                if (getInstance().fbReady) {
                    Context currentActivity = MJSDK.currentActivity;
                    if (currentActivity == null) {
                        return;
                    }

                    AppEventsLogger.newLogger(currentActivity.getApplicationContext()).logEvent(eventName);
                } else {
                    TaskRunner.scheduler().postDelayed(() -> fE(eventName), 2000L);
                }
            }
        }, 0L);
    }

    /**
     * Properties go through c_2's jsonStringToBundle without an emptiness check.
     */
    public static void fEWB(final String eventName, final String properties) {
        TaskRunner.worker.runDelayed(() -> {
            if (MJSDK.getIsUseF() && eventName != null && !eventName.isEmpty()) {
                if (getInstance().fbReady) {
                    Context currentActivity = MJSDK.currentActivity;
                    if (currentActivity == null) {
                        return;
                    }

                    AppEventsLogger.newLogger(currentActivity.getApplicationContext())
                            .logEvent(eventName, c_2.getInstance().jsonStringToBundle(properties));
                } else {
                    TaskRunner.scheduler().postDelayed(() -> fEWB(eventName, properties), 2000L);
                }
            }
        }, 0L);
    }

    /**
     * Logs a purchase through Facebook's logger once fbReady is set, retrying every two seconds
     * until then.
     */
    public static void fLP(final double amount, final String currency) {
        TaskRunner.worker.runDelayed(() -> {
            try {
                if (MJSDK.getIsUseF() && currency != null && !currency.isEmpty()) {
                    if (getInstance().fbReady) {
                        Context currentActivity = MJSDK.currentActivity;
                        if (currentActivity == null) {
                            return;
                        }

                        AppEventsLogger logger = AppEventsLogger.newLogger(currentActivity.getApplicationContext());
                        // The literal "INVALID" falls back to USD; any other unknown code makes
                        // Currency.getInstance throw, which the outer catch swallows, dropping the
                        // purchase without retry.
                        if (!currency.isEmpty() && !currency.contentEquals("INVALID")) {
                            logger.logPurchase(BigDecimal.valueOf(amount), Currency.getInstance(currency));
                        } else {
                            logger.logPurchase(BigDecimal.valueOf(amount), Currency.getInstance("USD"));
                        }
                    } else {
                        TaskRunner.scheduler().postDelayed(() -> fLP(amount, currency), 2000L);
                    }
                }
            } catch (Exception e) {
            }
        }, 0L);
    }

    public static void fiE(final String eventName, final String properties) {
        TaskRunner.worker.runDelayed(() -> {
            // A null activity is part of this entry condition, so the event is dropped rather than
            // retried.
            if (MJSDK.getIsUseFiA() && eventName != null && !eventName.isEmpty() && MJSDK.currentActivity != null) {
                if (getIsFiIS()) {
                    // Properties are converted by c_2's jsonStringToBundle; missing properties
                    // send an empty Bundle.
                    if (properties != null && !properties.isEmpty()) {
                        FirebaseAnalytics.getInstance(MJSDK.currentActivity.getApplicationContext()).logEvent(eventName, c_2.getInstance().jsonStringToBundle(properties));
                    } else {
                        Bundle bundle = new Bundle();
                        FirebaseAnalytics.getInstance(MJSDK.currentActivity.getApplicationContext()).logEvent(eventName, bundle);
                    }
                } else {
                    TaskRunner.scheduler().postDelayed(() -> fiE(eventName, properties), 2000L);
                }
            }
        }, 0L);
    }

    public static void fiE(final String eventName) {
        fiE(eventName, "");
    }

    /**
     * Both name and value must be non-null and non-empty, or the call does nothing.
     */
    public static void fiSUP(String name, String value) {
        TaskRunner.worker.runDelayed(() -> {
            if (MJSDK.getIsUseFiA() && name != null && value != null && !name.isEmpty() && !value.isEmpty()) {
                if (getIsFiIS()) {
                    Context currentActivity = MJSDK.currentActivity;
                    if (currentActivity == null) {
                        return;
                    }

                    FirebaseAnalytics.getInstance(currentActivity.getApplicationContext()).setUserProperty(name, value);
                } else {
                    TaskRunner.scheduler().postDelayed(() -> fiSUP(name, value), 2000L);
                }
            }
        }, 0L);
    }

    /**
     * Counts an occurrence for batched sending instead of logging a Firebase event immediately.
     */
    public static void fiEBt(String eventName, String param) {
        getInstance().countFirebaseEvent(eventName, param);
    }

    public final void countFirebaseEvent(String eventName, String param) {
        TaskRunner.worker.execute(() -> incrementPending(eventName, param));
    }

    // Counts are keyed by "name" or "name##params" and persisted until the next flush.
    private void incrementPending(String name, String param) {
        synchronized (this.syncLock) {
            // Only the first entry of a batch schedules a flush; later entries ride on that
            // pending flush.
            if (this.pendingCounts.isEmpty()) {
                this.schedulePendingFlush();
            }

            String token = name;
            if (!StringUtil.isEmpty(param)) {
                // Example: two calls with ("lvl", "{\"a\":1}") leave key lvl##{"a":1} with value
                // 2.
                token = name + "##" + param;
            }

            Integer val = this.pendingCounts.get(token);
            if (null == val) {
                val = 0;
            }

            this.pendingCounts.put(token, val + 1);
            // The whole map is rewritten to PreferenceStore on each change so restorePendingCounts
            // can recover it after a restart.
            PreferenceStore.getInstance().putString("mjothers_tmp", "fiEBt", (new JsonBuilder((Map) this.pendingCounts)).toJsonString());
        }
    }

    public void fiEBtOd(String eventName, String param) {
        replacePendingEvent(eventName, param);
    }

    /**
     * Keeps the running count for an event name but swaps in the latest parameters. Example:
     * lvl##{"a":1}=2, then ("lvl", "{\"a\":5}") leaves only lvl##{"a":5}=3.
     */
    public final void replacePendingEvent(String eventName, String param) {
        TaskRunner.worker.execute(() -> replacePending(eventName, param));
    }

    private void replacePending(String name, String param) {
        synchronized (this.syncLock) {
            if (this.pendingCounts.isEmpty()) {
                this.schedulePendingFlush();
            }

            String token = name;
            if (!StringUtil.isEmpty(param)) {
                token = name + "##" + param;
            }

            Integer val = 0;
            for (Map.Entry<String, Integer> entry : this.pendingCounts.entrySet()) {
                // Matches on the name part alone and takes only the first match; if several keys
                // share the name, the others remain.
                String key = entry.getKey().split("##")[0];
                if (key.contentEquals(name)) {
                    val = entry.getValue();
                    this.pendingCounts.remove(entry.getKey());
                    // Breaking right after remove stops iteration before the HashMap's iterator
                    // can detect the change.
                    break;
                }
            }

            this.pendingCounts.put(token, val + 1);
            PreferenceStore.getInstance().putString("mjothers_tmp", "fiEBt", (new JsonBuilder((Map) this.pendingCounts)).toJsonString());
        }
    }

    public final void schedulePendingFlush() {
        // 180000 ms is three minutes after the first entry of a batch.
        TaskRunner.worker.runDelayed(() -> runPendingFlush(), 180000L);
    }

    /**
     * Re-queues the flush on the worker so it runs as its own task.
     */
    private void runPendingFlush() {
        TaskRunner.worker.execute(() -> flushPendingCounts());
    }

    private void flushPendingCounts() {
        synchronized (this.syncLock) {
            for (Map.Entry<String, Integer> entry : this.pendingCounts.entrySet()) {
                String[] parts = entry.getKey().split("##");
                JsonBuilder builder;
                if (parts.length > 1) {
                    // The part after "##" is parsed back into a builder, and the count is added to
                    // it as the "count" property.
                    builder = JsonParser.parseBuilder(parts[1]);
                } else {
                    builder = new JsonBuilder();
                }

                Object value = entry.getValue();
                builder.map.put("count", value);
                // fiE only queues the event, so each one still waits for Firebase readiness on its
                // own, while the map is cleared immediately below.
                fiE(parts[0], builder.toJsonString());
            }

            this.pendingCounts.clear();
            // Emptying the stored copy makes a later restore find nothing for events already
            // handed off.
            PreferenceStore.getInstance().putString("mjothers_tmp", "fiEBt", "");
        }
    }

    public void rfiEBt() {
        restorePendingCounts();
    }

    public final void restorePendingCounts() {
        TaskRunner.worker.execute(() -> loadPendingCounts());
    }

    /**
     * An empty stored string means there is nothing to restore.
     */
    private void loadPendingCounts() {
        synchronized (this.syncLock) {
            String json = PreferenceStore.getInstance().getString("mjothers_tmp", "fiEBt", "");
            if (StringUtil.isEmpty(json)) {
                return;
            }

            // Replaces the map wholesale, so counts recorded earlier in this session are
            // discarded; calling rfiEBt before any fiEBt keeps both.
            this.pendingCounts = (Map) JsonParser.parseObject(Map.class, json);
            this.schedulePendingFlush();
        }
    }

    /**
     * Logs the account into the main app instance and, if it differs, the related one.
     */
    public void lgiMjTG(String accountId) {
        if (MJSDK.getIsUseTG()) {
            if (MJSDK.currentActivity == null) {
                return;
            }

            if (!getInstance().getTgMAId().isEmpty()) {
                ThinkingAnalyticsSDK.sharedInstance(MJSDK.currentActivity.getApplicationContext(), getInstance().getTgMAId()).login(accountId);
            }

            // The related instance is skipped when its id matches the main id, so the same
            // instance is never logged in twice.
            if (!getInstance().getTgRAId().isEmpty() && !getInstance().getTgRAId().contentEquals(getInstance().getTgMAId())) {
                ThinkingAnalyticsSDK.sharedInstance(MJSDK.currentActivity.getApplicationContext(), getInstance().getTgRAId()).login(accountId);
            }
        }

        // Called even when ThinkingAnalytics is disabled; only the early return on a null activity
        // skips it.
        nlgiMjTG(accountId);
    }

    /**
     * Sets the distinct id on the main and related instances under the same rules as lgiMjTG.
     */
    public void stTGDID(String distinctId) {
        if (MJSDK.getIsUseTG()) {
            if (MJSDK.currentActivity == null) {
                return;
            }

            if (!getInstance().getTgMAId().isEmpty()) {
                ThinkingAnalyticsSDK.sharedInstance(MJSDK.currentActivity.getApplicationContext(), getInstance().getTgMAId()).identify(distinctId);
            }

            if (!getInstance().getTgRAId().isEmpty() && !getInstance().getTgRAId().contentEquals(getInstance().getTgMAId())) {
                ThinkingAnalyticsSDK.sharedInstance(MJSDK.currentActivity.getApplicationContext(), getInstance().getTgRAId()).identify(distinctId);
            }
        }
    }

    /**
     * Logs out of both instances under the same rules; no native call follows.
     */
    public void lgoMjTG() {
        if (MJSDK.getIsUseTG()) {
            if (MJSDK.currentActivity == null) {
                return;
            }

            if (!getInstance().getTgMAId().isEmpty()) {
                ThinkingAnalyticsSDK.sharedInstance(MJSDK.currentActivity.getApplicationContext(), getInstance().getTgMAId()).logout();
            }

            if (!getInstance().getTgRAId().isEmpty() && !getInstance().getTgRAId().contentEquals(getInstance().getTgMAId())) {
                ThinkingAnalyticsSDK.sharedInstance(MJSDK.currentActivity.getApplicationContext(), getInstance().getTgRAId()).logout();
            }
        }
    }

    // Maps an internal event name to its Facebook event name via the native mapping table.
    public void sfbSpE(String eventName) {
        try {
            // Names missing from the mapping send nothing, and parse or lookup errors are
            // swallowed.
            if (this.fbEventCache == null) {
                this.fbEventCache = new JSONObject(gfbFEM());
            }

            if (this.fbEventCache.has(eventName)) {
                fE(this.fbEventCache.getString(eventName));
            }
        } catch (Exception e) {
        }
    }

    public static void fiTPEC(Context context, long time, String eventName) {
    }

    public static void fiTPE(long time, String eventName) {
        if (MJSDK.currentActivity == null) {
            return;
        }

        getInstance().fiTPEC(MJSDK.currentActivity.getApplicationContext(), time, eventName);
    }

    /**
     * MJSDK.getIsUseYAM is checked before queuing, so retries stop once it becomes false.
     */
    public final void reportYmEvent(String eventName, String properties) {
        if (MJSDK.getIsUseYAM()) {
            TaskRunner.worker.runDelayed(() -> sendYmEvent(eventName, properties), 0L);
        }
    }

    private void retrySendYmEvent(final String eventName, final String properties) {
        reportYmEvent(eventName, properties);
    }

    private void sendYmEvent(final String eventName, final String properties) {
        if (this.ymReady) {
            try {
                YandexMetrica.reportEvent(eventName, properties);
            } catch (Exception e) {
            }
        } else {
            // Retries go back through reportYmEvent and so recheck the feature flag each time.
            TaskRunner.scheduler().postDelayed(() -> retrySendYmEvent(eventName, properties), 2000L);
        }
    }

    public final void reportYmCounterProfile(String properties) {
        if (MJSDK.getIsUseYAM()) {
            TaskRunner.worker.runDelayed(() -> applyYmCounterProfile(properties), 0L);
        }
    }

    private void retryYmCounterProfile(String properties) {
        reportYmCounterProfile(properties);
    }

    /**
     * Each Integer, Float or Double becomes a counter delta under its key; any other type,
     * including Long, is logged as unsupported and skipped.
     */
    private void applyYmCounterProfile(final String properties) {
        if (this.ymReady) {
            try {
                UserProfile.Builder builder = UserProfile.newBuilder();
                JSONObject json = new JSONObject(properties);
                Iterator<String> keys = json.keys();

                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = json.get(key);
                    if (value instanceof Integer) {
                        builder.apply(Attribute.customCounter(key).withDelta(((Integer) value).intValue()));
                        continue;
                    }

                    if (value instanceof Float) {
                        builder.apply(Attribute.customCounter(key).withDelta(((Float) value).floatValue()));
                        continue;
                    }

                    if (value instanceof Double) {
                        builder.apply(Attribute.customCounter(key).withDelta((Double) value));
                        continue;
                    }

                    LogUtil.logWarn("unsupport yam user vaule");
                }

                UserProfile profile = builder.build();
                // The profile id comes from f_2.gDID() and is set before each report; any
                // exception discards the whole profile silently.
                YandexMetrica.setUserProfileID(f_2.gDID());
                YandexMetrica.reportUserProfile(profile);
            } catch (Exception e) {
            }
        } else {
            TaskRunner.scheduler().postDelayed(() -> retryYmCounterProfile(properties), 2000L);
        }
    }

    public final void reportYmUserProfile(String properties) {
        if (MJSDK.getIsUseYAM()) {
            TaskRunner.worker.runDelayed(() -> applyYmUserProfile(properties), 0L);
        }
    }

    private void retryYmUserProfile(String properties) {
        reportYmUserProfile(properties);
    }

    /**
     * Strings, booleans and Integer, Float or Double numbers become custom profile attributes,
     * replacing earlier values; other types are logged and skipped.
     */
    private void applyYmUserProfile(final String properties) {
        if (this.ymReady) {
            try {
                UserProfile.Builder builder = UserProfile.newBuilder();
                JSONObject json = new JSONObject(properties);
                Iterator<String> keys = json.keys();

                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = json.get(key);
                    if (value instanceof String) {
                        builder.apply(Attribute.customString(key).withValue((String) value));
                        continue;
                    }

                    if (value instanceof Boolean) {
                        builder.apply(Attribute.customBoolean(key).withValue((Boolean) value));
                        continue;
                    }

                    if (value instanceof Integer) {
                        builder.apply(Attribute.customNumber(key).withValue(((Integer) value).intValue()));
                        continue;
                    }

                    if (value instanceof Float) {
                        builder.apply(Attribute.customNumber(key).withValue(((Float) value).floatValue()));
                        continue;
                    }

                    if (value instanceof Double) {
                        builder.apply(Attribute.customNumber(key).withValue((Double) value));
                        continue;
                    }

                    LogUtil.logWarn("unsupport yam user vaule");
                }

                UserProfile profile = builder.build();
                YandexMetrica.setUserProfileID(f_2.gDID());
                YandexMetrica.reportUserProfile(profile);
            } catch (Exception e) {
            }
        } else {
            TaskRunner.scheduler().postDelayed(() -> retryYmUserProfile(properties), 2000L);
        }
    }

    /**
     * Sends to Tenjin when the feature flag and tenjinInitialized allow, and to AppsFlyer with no
     * properties.
     */
    public static void tjE(final String eventName) {
        TaskRunner.worker.runDelayed(() -> {
            if (MJSDK.currentActivity == null) {
                return;
            }

            if (MJSDK.getIsUseT() && eventName != null && tjAfEnabled) {
                if (getInstance().tenjinInitialized) {
                    TenjinSDK tenjin = TenjinSDK.getInstance(MJSDK.currentActivity.getApplicationContext(), getInstance().getTjAK());
                    tenjin.eventWithName(eventName);
                } else {
                    TaskRunner.scheduler().postDelayed(() -> tjE(eventName), 2000L);
                }
            }

            // The AppsFlyer call does not depend on MJSDK.getIsUseT or tenjinInitialized.
            if (eventName != null && tjAfEnabled) {
                AppsFlyerLib.getInstance().logEvent(MJSDK.currentActivity.getApplicationContext(), eventName, new HashMap());
            }
        }, 0L);
    }

    /**
     * With ready false, waits 35 seconds and calls itself with ready true; later two-second
     * retries keep ready true. Only Tenjin is sent.
     */
    public static void tjEWSV(final String eventName, final String value, final boolean ready) {
        TaskRunner.worker.runDelayed(() -> {
            if (ready) {
                if (MJSDK.getIsUseT() && eventName != null && tjAfEnabled) {
                    if (getInstance().tenjinInitialized) {
                        Context currentActivity = MJSDK.currentActivity;
                        if (currentActivity == null) {
                            return;
                        }

                        TenjinSDK tenjin = TenjinSDK.getInstance(currentActivity.getApplicationContext(), getInstance().getTjAK());
                        tenjin.eventWithNameAndValue(eventName, value);
                    } else {
                        TaskRunner.scheduler().postDelayed(() -> tjEWSV(eventName, value, ready), 2000L);
                    }
                }
            } else {
                TaskRunner.scheduler().postDelayed(() -> tjEWSV(eventName, value, true), 35000L);
            }
        }, 0L);
    }

    public static void tjEWV(final String eventName, final int value) {
        TaskRunner.worker.runDelayed(() -> {
            if (MJSDK.currentActivity == null) {
                return;
            }

            if (MJSDK.getIsUseT() && eventName != null && tjAfEnabled) {
                if (getInstance().tenjinInitialized) {
                    TenjinSDK tenjin = TenjinSDK.getInstance(MJSDK.currentActivity.getApplicationContext(), getInstance().getTjAK());
                    tenjin.eventWithNameAndValue(eventName, value);
                } else {
                    TaskRunner.scheduler().postDelayed(() -> tjEWV(eventName, value), 2000L);
                }
            }

            if (eventName != null && tjAfEnabled) {
                HashMap<String, Object> values = new HashMap<>();
                // value is in millionths; example: 1,990,000 gives af_revenue 1.99 in USD.
                values.put("af_revenue", value / 1E06);
                values.put("af_currency", "USD");
                AppsFlyerLib.getInstance().logEvent(MJSDK.currentActivity.getApplicationContext(), eventName, values);
            }
        }, 0L);
    }

    /**
     * Records a purchase with Tenjin when it is enabled and ready, and as af_purchase with
     * AppsFlyer; every string argument must be non-null.
     */
    public static void tjPE(final String productId, final String currency, final int quantity, final double price, final String purchaseData, final String signature) {
        TaskRunner.worker.runDelayed(() -> {
            if (MJSDK.currentActivity == null) {
                return;
            }

            if (MJSDK.getIsUseT() && productId != null && currency != null && purchaseData != null && signature != null) {
                if (getInstance().tenjinInitialized) {
                    TenjinSDK tenjin = TenjinSDK.getInstance(MJSDK.currentActivity.getApplicationContext(), getInstance().getTjAK());
                    tenjin.transaction(productId, currency, quantity, price, purchaseData, signature);
                } else {
                    TaskRunner.scheduler().postDelayed(() -> tjPE(productId, currency, quantity, price, purchaseData, signature), 2000L);
                }
            }

            // The AppsFlyer event does not depend on tjAfEnabled or tenjinInitialized.
            if (productId != null && currency != null && purchaseData != null && signature != null) {
                HashMap<String, Object> values = new HashMap<>();
                values.put("af_content_id", productId);
                values.put("af_currency", currency);
                values.put("af_revenue", price);
                values.put("af_quantity", quantity);
                AppsFlyerLib.getInstance().logEvent(MJSDK.currentActivity.getApplicationContext(), "af_purchase", values);
            }
        }, 0L);
    }

    /**
     * Builds a report of device, memory and top activity for a stack trace, and sends it to
     * Firebase as mt_ANR_check and through MJSDK.TGE as tga_ANR_check.
     */
    public static void tgFiTANRDE(String stack) {
        JSONObject json = new JSONObject();

        try {
            json.put("dv", Build.MODEL);
            json.put("osv", Build.VERSION.RELEASE);
            json.put("ct", c_2.getLC());
            json.put("am", MJSDK.gtAMy());
            json.put("tm", MJSDK.gtTMy());
            json.put("stack", stack);
            json.put("type", "watchDog");

            try {
                // Bytes divided twice by 1024 give megabytes; example: 268,435,456 bytes gives
                // 256.0.
                json.put("rmax", Runtime.getRuntime().maxMemory() / 1024.0F / 1024.0F);
                json.put("rtotal", Runtime.getRuntime().totalMemory() / 1024.0F / 1024.0F);
                json.put("rfree", Runtime.getRuntime().freeMemory() / 1024.0F / 1024.0F);
                Context currentActivity = MJSDK.currentActivity;
                if (currentActivity != null) {
                    json.put("astotal", ((ActivityManager) currentActivity.getApplicationContext().getSystemService("activity")).getMemoryClass());
                    // Memory and activity fields sit in their own try, so a failure there, such as
                    // an empty task list, still lets the report go out with the fields gathered so
                    // far.
                    String topActivity = ((ActivityManager.RunningTaskInfo) ((ActivityManager) MJSDK.currentActivity.getApplicationContext().getSystemService("activity")).getRunningTasks(1).get(0)).topActivity.getClassName();
                    json.put("ac", topActivity);
                }
            } catch (Exception e) {
            }

            fiE("mt_ANR_check", json.toString());
            MJSDK.TGE("tga_ANR_check", json.toString());
        } catch (Exception e) {
        }
    }

    /**
     * Both static methods delegate to the flush methods below.
     */
    public static void sRBEs(String table, String eventName, String skipKey) {
        flushDatedTgEvents(table, eventName, skipKey);
    }

    public static void sdATaRp(String table) {
        flushTgUserProps(table);
    }

    // Stored entries are keyed by a "yyyy-MM-dd" date; every entry except skipKey is sent and removed.
    public static void flushDatedTgEvents(final String table, final String eventName, final String skipKey) {
        TaskRunner.worker.runDelayed(() -> {
            try {
                HashMap stored = PreferenceStore.getInstance().getAll(table);
                for (String dateKey : (Set<String>) stored.keySet()) {
                    if (!skipKey.contentEquals(dateKey)) {
                        String events = (String) stored.get(dateKey);
                        // An empty stored string is left in place and not removed.
                        if (!events.isEmpty()) {
                            JSONObject json = new JSONObject(events);
                            // Reads characters 0-3, 5-6 and 8-9 as year, month and day; the Date
                            // constructor takes the year minus 1900 and a zero-based month, and
                            // yields local midnight.
                            Date date = new Date(Integer.valueOf(dateKey.substring(0, 4)).intValue() - 1900,
                                    Integer.valueOf(dateKey.substring(5, 7)).intValue() - 1,
                                    Integer.valueOf(dateKey.substring(8, 10)).intValue());
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(date.getTime());
                            // MILLISECOND plus (ZONE_OFFSET + DST_OFFSET)
                            calendar.add(14, calendar.get(15) + calendar.get(16));
                            // Adding the offset turns local midnight into midnight UTC of the same
                            // calendar day. Example at UTC+8: local midnight is 16:00 UTC the day
                            // before, and adding 8 hours gives 00:00 UTC.
                            Date adjusted = new Date(calendar.getTimeInMillis());
                            Iterator<String> keys = json.keys();

                            while (keys.hasNext()) {
                                // Each inner object becomes one event, and all events from one
                                // date share the same timestamp.
                                TGAdEU(eventName, json.getJSONObject(keys.next()).toString(), adjusted.getTime());
                            }

                            // An entry is removed only after all its events are queued; a parse
                            // error ends the loop through the outer catch and leaves that entry
                            // for the next flush.
                            PreferenceStore.getInstance().remove(table, dateKey);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }, 0L);
    }

    /**
     * Copies every entry of the table into one JSON object and sends it with addTGRUP to the
     * related app id.
     */
    public static void flushTgUserProps(final String table) {
        TaskRunner.worker.runDelayed(() -> {
            HashMap stored = PreferenceStore.getInstance().getAll(table);
            JSONObject json = new JSONObject();

            try {
                for (String key : (Set<String>) stored.keySet()) {
                    json.put(key, stored.get(key));
                }

                addTGRUP(json.toString());
                // The table is cleared right after handing off, without waiting for addTGRUP's own
                // checks to pass.
                PreferenceStore.getInstance().clearFile(table);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, 0L);
    }

    /**
     * Implemented natively; the Java overloads TGAdE(String, String) and TGAdEU(String, String,
     * long) queue calls to these with tgEnabled appended.
     */
    public static native void TGAdE(String p0, String p1, boolean p2);

    public static native void TGAdEU(String p0, String p1, long p2, boolean p3);

    public static native void TGE(String p0, String p1);

    /**
     * Its result is split on commas to fill tgEventNames.
     */
    public static native String TGNtFtE();

    public static native void aDClLl();

    public static native void aDStLl();

    /**
     * Consulted only by isTgAllowed, whose result is then cached in userAllowedState.
     */
    private static native boolean cFC();

    public static native void gLFi();

    /**
     * Its result is parsed as a JSON object mapping event names, as used by sfbSpE.
     */
    public static native String gfbFEM();

    public static native boolean iTGESVD();

    public static native void nFhLl(int p0);

    /**
     * Invoked once per period by the sttAETmr timer.
     */
    public static native void nInnlSTAs();

    public static native void nSPLl();

    public static native void nSdAsEet(String p0, String p1);

    public static native void nStAsUePt(String p0);

    public static native void nStLl(int p0);

    /**
     * Called at the end of lgiMjTG with the same account id.
     */
    public static native void nlgiMjTG(String p0);

    public static native void sTaFbUP(String p0);

    public static native void sTaGCUPes(String p0);

    public static native void sTaGgUP(String p0);

    public static native void saAp();
}
