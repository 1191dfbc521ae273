// Working replacement for Firebase Cloud Messaging: the app's messaging service. An intent with action
// com.google.firebase.MESSAGING_EVENT is handed to handleIntentOnMainThread first; unless that consumes it,
// a new token (action com.google.firebase.messaging.NEW_TOKEN, extra "token"), a deleted-messages notice,
// a sent / send-error notice (extra "message_type") or a message (the extras) reaches its callback.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && !handleIntentOnMainThread(intent)) {
            handleIntent(intent);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public boolean handleIntentOnMainThread(Intent intent) {
        return false;
    }

    private void handleIntent(Intent intent) {
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
            onNewToken(extras.getString("token"));
            return;
        }
        String type = extras.getString("message_type");
        if ("deleted_messages".equals(type)) {
            onDeletedMessages();
        } else if ("send_event".equals(type)) {
            onMessageSent(extras.getString("google.message_id"));
        } else if ("send_error".equals(type)) {
            onSendError(extras.getString("google.message_id"), new Exception(extras.getString("error")));
        } else {
            onMessageReceived(new RemoteMessage(extras));
        }
    }

    public void onDeletedMessages() {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onMessageSent(String msgId) {
    }

    public void onNewToken(String token) {
    }

    public void onSendError(String msgId, Exception exception) {
    }
}
