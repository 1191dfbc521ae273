// Working replacement for Firebase Cloud Messaging: a message delivered to the app's messaging service
// (its data payload, and its notification part when it has a title or body).
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    RemoteMessage(Bundle extras) {
        String title = null;
        String body = null;
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (key.equals("gcm.notification.title")) {
                title = String.valueOf(value);
            } else if (key.equals("gcm.notification.body")) {
                body = String.valueOf(value);
            } else if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from") && value != null) {
                data.put(key, String.valueOf(value));
            }
        }
        notification = title != null || body != null ? new Notification(body) : null;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
