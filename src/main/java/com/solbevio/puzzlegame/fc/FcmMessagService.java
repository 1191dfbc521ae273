/*
 * Receives Firebase Cloud Messaging callbacks and acts on them. Intents whose action matches
 * either of two markers log an analytics event. Data messages are handed to a WorkManager job run
 * by MyWorker, and notification payloads are shown as a system notification that opens
 * HSMainActivity. The token, deletion and send-error callbacks log under the shared TAG, and every
 * literal string is resolved at run time through StringDecryptor.decrypt.
 */
package com.solbevio.puzzlegame.fc;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.helpshift.activities.HSMainActivity;
import com.unity3d.player.R;

public class FcmMessagService extends FirebaseMessagingService {
    /**
     * Public and static so other classes can log under the same tag; it is computed once, when the
     * class loads.
     */
    public static String TAG = com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("");

    @Override
    public boolean handleIntentOnMainThread(Intent intent) {
        // The superclass runs first, so Firebase's own handling of the intent is done and its
        // result is what gets returned, whatever the action checks below find.
        boolean result = super.handleIntentOnMainThread(intent);
        Log.d(TAG, com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
        String action = intent.getAction();
        Log.d(TAG, action);
        // An event is logged when the action contains either marker: the else branch covers the
        // first marker and the inner check covers the second, while an action with neither logs
        // nothing.
        if (!action.contains(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("")))
        {
            if (action.contains(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""))) {
                sendEventToServer(false);
            }
        } else {
            sendEventToServer(false);
        }
        return result;
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
        Log.d(TAG, com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
    }

    /**
     * Called when a message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
        // A non-empty data map is passed to WorkManager rather than handled inside this
        // short-lived callback; messages without data only reach handleNow, which just logs.
        if (remoteMessage.getData().size() > 0) {
            scheduleJob();
        } else {
            handleNow();
        }
        // Checked apart from the data map, so a message carrying both payloads both schedules work
        // and posts a notification.
        if (remoteMessage.getNotification() != null) {
            sendNotification(remoteMessage.getNotification().getBody());
        }
    }

    @Override
    public void onMessageSent(@NonNull String msgId) {
        super.onMessageSent(msgId);
    }

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("")+ token);
        // The Task returned here is not kept, so the token sent on is the one handed to this
        // callback.
        FirebaseMessaging.getInstance().getToken();

        sendRegistrationToServer(token);
    }
    private void sendRegistrationToServer(String token) {
    }

    @Override
    public void onSendError(@NonNull String msgId, @NonNull Exception exception) {
        Log.d(TAG, com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
    }

    private void scheduleJob() {
        // A one-time request with no constraints or input data, so MyWorker receives nothing from
        // the message itself.
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(MyWorker.class).build();
        WorkManager.getInstance(this).beginWith(work).enqueue();
    }

    private void handleNow() {
        Log.d(TAG, com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private void sendNotification(String messageBody) {
        // CLEAR_TOP makes a tap bring back an existing HSMainActivity in the task, closing
        // activities above it, instead of stacking a new copy.
        Intent intent = new Intent(this, HSMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 is fixed, so every notification's PendingIntent matches the last one;
        // ONE_SHOT lets it fire once, and IMMUTABLE supplies the mutability flag that newer
        // Android versions require.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_notify)
                        .setContentTitle(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""))
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose ID already exists leaves its importance and the user's
            // settings unchanged, so repeating this on every message has no further effect after
            // the first.
            NotificationChannel channel = new NotificationChannel(channelId,
                    com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""),
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // Notification ID 0 is fixed, so a new message replaces a notification still on screen
        // instead of adding another.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

    private void sendEventToServer(boolean isGDPRComplaint) {
        Log.d(TAG, com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
        String eventID = "";
        // Both callers pass false, so the else branch chooses the event name.
        if(isGDPRComplaint)
        {
            eventID = com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("");
        }
        else
        {
            eventID = com.solbevio.puzzlegame.fc.StringDecryptor.decrypt("");
        }
        // The event carries an empty Bundle, so only its name is recorded; any exception from
        // analytics is caught and printed so message handling goes on.
        try{
            Bundle bundle = new Bundle();
            FirebaseAnalytics.getInstance(this).logEvent(eventID, bundle);
        }catch (Exception ex){
            Log.d(TAG, com.solbevio.puzzlegame.fc.StringDecryptor.decrypt(""));
            ex.printStackTrace();
        }
    }
}
