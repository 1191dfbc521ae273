// Stand-in for the Yandex AppMetrica SDK, a working local replacement: activation, events, the
// user profile id and profile updates are recorded (readable back by recordedEvents()); the
// profile's attributes are kept (userProfile()). Nothing is sent.
package com.yandex.metrica;

import standin.EventRecord;

import android.app.Application;
import android.content.Context;

import com.yandex.metrica.profile.UserProfile;

import org.json.JSONException;
import org.json.JSONObject;

public class YandexMetrica {
    static final EventRecord EVENTS = new EventRecord("appmetrica_events.jsonl");

    private static String apiKey;
    private static String userProfileId;
    private static final JSONObject profile = new JSONObject();

    private YandexMetrica() {
    }

    // For tests: every recorded call, one JSON object each, in order.
    public static String[] recordedEvents() {
        return EVENTS.all();
    }

    // For tests: the attributes of the user profile as reported so far.
    public static synchronized String userProfile() {
        return profile.toString();
    }

    public static synchronized void activate(Context context, YandexMetricaConfig config) {
        EVENTS.attach(context);
        apiKey = config.apiKey;
        EVENTS.add("activate", apiKey, null);
    }

    public static synchronized void enableActivityAutoTracking(Application application) {
        EVENTS.add("enableActivityAutoTracking", application.getPackageName(), null);
    }

    public static synchronized void reportEvent(String eventName, String jsonValue) {
        checkActivated();
        EVENTS.add("reportEvent", eventName, jsonValue);
    }

    public static synchronized void setUserProfileID(String id) {
        userProfileId = id;
        EVENTS.add("setUserProfileID", id, null);
    }

    public static synchronized void reportUserProfile(UserProfile userProfile) {
        checkActivated();
        try {
            userProfile.applyTo(profile);
            EVENTS.add("reportUserProfile", userProfileId, new JSONObject(profile.toString()));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static void checkActivated() {
        if (apiKey == null) {
            throw new IllegalStateException("AppMetrica is not activated");
        }
    }
}
