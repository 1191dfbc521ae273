/*
 * Stores notification schedules as JSON in private shared preferences and rebuilds them into
 * NotificationData objects. It then hands them to AlarmScheduler, with each object serialized into
 * the alarm's data set, and showNotification later posts one through the system notification
 * manager. storeSchedule writes one entry per id, while restoreNotifications reads every entry,
 * moves past times forward and calls scheduleAll. clearStoredNotification cancels the alarm and
 * removes the entry. The file name, key prefix and JSON keys are decoded strings that the writer
 * and the reader must share.
 */
package com.calvonia.adplugin;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotificationScheduler {

    /**
     * Cancels the alarm first and then removes the stored entry, so that a later
     * restoreNotifications does not schedule it again. The key is a decoded prefix plus the id,
     * which matches the key that storeSchedule writes.
     */
    public static void clearStoredNotification(int id, Context context) {
        // remove alarm
        AlarmScheduler.cancelAlarm(context, com.calvonia.adplugin.StringDecoder.decode(""), id);
        // remove from preference
        SharedPreferences schedule = context.getSharedPreferences(com.calvonia.adplugin.StringDecoder.decode(""), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = schedule.edit();
        editor.remove(com.calvonia.adplugin.StringDecoder.decode("") + id);
        editor.apply();
    }

    /**
     * Clears only the alarm and the stored entry; a notification that is already showing stays on
     * screen.
     */
    public static void cancelNotification(int id, Activity activity) {
        clearStoredNotification(id, activity);
    }

    /**
     * Saves one schedule under a key built from the id, replacing any earlier entry with that id.
     * It returns silently on a null activity, a zero icon, a null or empty array, or arrays of
     * different lengths, because restoreNotifications pairs the two arrays by index. The first
     * element of each array is also stored as the single-value fallback.
     */
    public static void storeSchedule(final Activity context, final int id, final long time, final int icon, String[] texts, String[] texts1, final boolean repeat) {
        if (context == null || icon == 0) {
            return;
        }

        if (texts == null || texts.length == 0 || texts1 == null || texts1.length == 0 || texts.length != texts1.length)
            return;

        // Any JSON or preference error is swallowed, so nothing is stored and the caller is not
        // told.
        try {
            JSONObject jsonNotification = new JSONObject();
            jsonNotification.put(com.calvonia.adplugin.StringDecoder.decode(""), id);
            jsonNotification.put(com.calvonia.adplugin.StringDecoder.decode(""), time);
            jsonNotification.put(com.calvonia.adplugin.StringDecoder.decode(""), icon);
            jsonNotification.put(com.calvonia.adplugin.StringDecoder.decode(""), texts[0]);
            jsonNotification.put(com.calvonia.adplugin.StringDecoder.decode(""), texts1[0]);
            jsonNotification.put(com.calvonia.adplugin.StringDecoder.decode(""), new JSONArray(Arrays.asList(texts)));
            jsonNotification.put(com.calvonia.adplugin.StringDecoder.decode(""), new JSONArray(Arrays.asList(texts1)));
            jsonNotification.put(com.calvonia.adplugin.StringDecoder.decode(""), repeat);
            String contextName = context.getLocalClassName();

            String contextClassName = contextName;
            if (context.getClass() != null) {
                // The full class name is stored because restoreNotifications loads it with
                // Class.forName as the notification's target activity.
                contextClassName = context.getClass().getName();
            }


            jsonNotification.put(com.calvonia.adplugin.StringDecoder.decode(""), contextClassName);

            SharedPreferences schedule = context.getSharedPreferences(com.calvonia.adplugin.StringDecoder.decode(""), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = schedule.edit();
            editor.putString(com.calvonia.adplugin.StringDecoder.decode("") + id, jsonNotification.toString());
            editor.apply();
        } catch (Exception ex) {

        }
    }

    /**
     * Removes every notification this app has posted. A failure is logged instead of being thrown.
     */
    public static void cancelAllNotifications(Context context) {
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(com.calvonia.adplugin.StringDecoder.decode(""));
            notificationManager.cancelAll();
        } catch (Exception ex) {
            android.util.Log.e(com.calvonia.adplugin.StringDecoder.decode(""), com.calvonia.adplugin.StringDecoder.decode(""), ex);
        }
    }

    /**
     * Posts right away: the current time goes in as the delay, so postNotification's
     * positive-delay check passes. Any exception, such as a null or empty texts array, is printed
     * and ignored.
     */
    public static void showNotification(Context context, NotificationData notificationData) {
        if (context == null || notificationData == null) {
            return;
        }
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(com.calvonia.adplugin.StringDecoder.decode(""));

            long delay = System.currentTimeMillis();
            // Unboxing a null id throws NullPointerException, which the handler below catches.
            int id = notificationData.id;


            postNotification(context, notificationData, id, delay, notificationManager);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Builds and posts one notification under the given id, replacing any notification already
     * shown with that id. It returns without posting when the delay is not positive or when no
     * icon bitmap can be decoded.
     */
    private static void postNotification(Context context, NotificationData notificationData, int id, long delay, NotificationManager notificationManager) {
        if (context == null || notificationData == null) {
            return;
        }

        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(com.calvonia.adplugin.StringDecoder.decode(""));
        }


        if (delay <= 0) {
            return;
        }

        String title;
        String text;


        // The intent starts out aimed at the target activity, but setClass below sends it to
        // NotificationBroadcastReceiver. Only the tag extra and the action go with it.
        Intent notificationIntent = new Intent(context, notificationData.targetActivity);
        if (notificationData.tag != null && notificationData.tag.trim().length() > 0) {
            notificationIntent.putExtra(com.calvonia.adplugin.StringDecoder.decode(""), notificationData.tag);
        }


        title = notificationData.title;
        text = notificationData.text;
        // The random generator is seeded with the clock and picks an index in [0, texts.length).
        // For example, with 3 texts and 2 titles, index 2 replaces the text but keeps the stored
        // title. nextInt throws on an empty texts array.
        int random = new Random(System.currentTimeMillis()).nextInt(notificationData.texts.length);
        if (random < notificationData.texts.length)
            text = notificationData.texts[random];
        if (random < notificationData.titles.length)
            title = notificationData.titles[random];

        notificationIntent.setClass(context, NotificationBroadcastReceiver.class);
        notificationIntent.setAction(com.calvonia.adplugin.StringDecoder.decode(""));
        // Because of the fixed request code 1 and FLAG_UPDATE_CURRENT, each call reuses the same
        // pending intent and replaces its extras with the latest ones.
        PendingIntent intent = PendingIntent.getBroadcast(context, 1, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = null;
        // From API 26 a channel is required. Creating a channel that already exists keeps the
        // user-visible settings it already has, such as its sound and importance.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(com.calvonia.adplugin.StringDecoder.decode(""), com.calvonia.adplugin.StringDecoder.decode(""), NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            channel.setDescription(com.calvonia.adplugin.StringDecoder.decode(""));
            channel.enableLights(true);
            channel.setLightColor(Color.GREEN);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{});
            // The sound URI is two decoded parts placed around the package name, followed by
            // AdPlugIn.notifyAudio.
            channel.setSound(Uri.parse(com.calvonia.adplugin.StringDecoder.decode("") + context.getPackageName() + com.calvonia.adplugin.StringDecoder.decode("") + AdPlugIn.notifyAudio), null);
            notificationManager.createNotificationChannel(channel);

            Notification.Builder builder;
            builder = new Notification.Builder(context, com.calvonia.adplugin.StringDecoder.decode(""));
            builder.setAutoCancel(true)
                    .setContentIntent(intent)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setOngoing(false)
                    .setWhen(System.currentTimeMillis());

            if (notificationData.subText != null && notificationData.subText.trim().length() > 0) {
                builder.setSubText(notificationData.subText);
            }

            final Icon icon;
            // The resource is decoded once for the small Icon and again for the large bitmap. If
            // BitmapFactory cannot decode iconRes, for example when it is 0, no notification is
            // posted.
            icon = Icon.createWithBitmap(BitmapFactory.decodeResource(context.getResources(), notificationData.iconRes));
            final Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), notificationData.iconRes);
            if (icon == null || bitmap == null) {
                Log.d(com.calvonia.adplugin.StringDecoder.decode(""), com.calvonia.adplugin.StringDecoder.decode(""));
                return;
            } else {
                builder.setSmallIcon(icon).setLargeIcon(bitmap);
            }

            notification = builder.build();

        } else {

            // Before API 26 no channel is used: API 23–25 use NotificationCompat and API 16–22 use
            // the platform builder. Below 16, notification stays null and nothing is posted.
            if (Build.VERSION.SDK_INT >= 23) {
                NotificationCompat.Builder builderCompat = new NotificationCompat.Builder(context);
                builderCompat.setContentTitle(title);
                builderCompat.setContentText(text);
                builderCompat.setContentIntent(intent);
                builderCompat.setAutoCancel(true);
                builderCompat.setOngoing(false);
                builderCompat.setWhen(System.currentTimeMillis());
                builderCompat.setSound(Uri.parse(com.calvonia.adplugin.StringDecoder.decode("") + context.getPackageName() + com.calvonia.adplugin.StringDecoder.decode("") + AdPlugIn.notifyAudio));

                if (notificationData.subText != null && notificationData.subText.trim().length() > 0) {
                    builderCompat.setSubText(notificationData.subText);
                }

                final Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), notificationData.iconRes);
                if (bitmap != null) {
                    builderCompat.setSmallIcon(notificationData.iconRes);
                    builderCompat.setLargeIcon(bitmap);
                } else {
                    Log.d(com.calvonia.adplugin.StringDecoder.decode(""), com.calvonia.adplugin.StringDecoder.decode(""));
                    return;
                }
                notification = builderCompat.build();
            } else if (Build.VERSION.SDK_INT >= 16 && Build.VERSION.SDK_INT <= 22) {
                Notification.Builder builder;
                builder = new Notification.Builder(context);
                builder.setAutoCancel(true)
                        .setContentIntent(intent)
                        .setContentTitle(title)
                        .setContentText(text)
                        .setOngoing(false)
                        .setWhen(System.currentTimeMillis())
                        .setSound(Uri.parse(com.calvonia.adplugin.StringDecoder.decode("") + context.getPackageName() + com.calvonia.adplugin.StringDecoder.decode("") + AdPlugIn.notifyAudio));

                if (notificationData.subText != null && notificationData.subText.trim().length() > 0) {
                    builder.setSubText(notificationData.subText);
                }

                final Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), notificationData.iconRes);
                if (bitmap != null) {
                    builder.setSmallIcon(notificationData.iconRes).setLargeIcon(bitmap);
                } else {
                    Log.d(com.calvonia.adplugin.StringDecoder.decode(""), com.calvonia.adplugin.StringDecoder.decode(""));
                    return;
                }
                notification = builder.build();

            }
        }
        if (null != notification) {
            notificationManager.notify(id, notification);
        }
    }

    /**
     * Registers alarms for each entry: one for every positive value in extraTimes when that list
     * is not empty, otherwise one for triggerTime if it is positive. Each alarm carries the id and
     * the serialized NotificationData, and the repeating flag picks setRepeatingAlarm. A null
     * entry ends the whole loop, while a serialization failure skips only that alarm.
     */
    public static void scheduleAll(Context context, Map<Integer, NotificationData> notificationData) {
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(com.calvonia.adplugin.StringDecoder.decode(""));

            for (Integer id : notificationData.keySet()) {
                if (!notificationData.containsKey(id)) {
                    return;
                }
                NotificationData data = notificationData.get(id);
                if (data == null) {
                    return;
                }
                if (data.extraTimes.size() > 0) {
                    // Every extra time is registered under the same data.id.
                    for (Long extraTime : data.extraTimes) {

                        if (extraTime > 0) {
                            Map<String, Serializable> dataSet = null;
                            try {
                                dataSet = new HashMap<>();
                                dataSet.put(com.calvonia.adplugin.StringDecoder.decode(""), data.id);
                                dataSet.put(com.calvonia.adplugin.StringDecoder.decode(""), NotificationData.serialize(data));
                                // repeating is a Boolean, so null throws NullPointerException
                                // here; the outer handler catches it and the remaining entries are
                                // not scheduled.
                                if (data.repeating) {
                                    AlarmScheduler.setRepeatingAlarm(context, data.id, extraTime, com.calvonia.adplugin.StringDecoder.decode(""), dataSet);
                                } else {
                                    AlarmScheduler.setAlarm(context, data.id, extraTime, com.calvonia.adplugin.StringDecoder.decode(""), dataSet);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                } else {
                    // A null triggerTime throws on unboxing in the same way. restoreNotifications
                    // always sets it.
                    if (data.triggerTime <= 0) {
                        continue;
                    }
                    Map<String, Serializable> dataSet = null;
                    try {
                        dataSet = new HashMap<>();
                        dataSet.put(com.calvonia.adplugin.StringDecoder.decode(""), data.id);
                        dataSet.put(com.calvonia.adplugin.StringDecoder.decode(""), NotificationData.serialize(data));
                        if (data.repeating) {
                            AlarmScheduler.setRepeatingAlarm(context, data.id, data.triggerTime, com.calvonia.adplugin.StringDecoder.decode(""), dataSet);
                        } else {
                            AlarmScheduler.setAlarm(context, data.id, data.triggerTime, com.calvonia.adplugin.StringDecoder.decode(""), dataSet);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000.
     */
    private static long DAY_MILISECONDS = 86400000;

    /**
     * Rebuilds every stored schedule and schedules them all in one scheduleAll call. A single try
     * wraps the loop, so one bad entry aborts the whole restore and nothing is scheduled.
     */
    public static void restoreNotifications(Context context) {
        if (context == null) {
            return;
        }


        try {
            SharedPreferences sharedPref = context.getSharedPreferences(com.calvonia.adplugin.StringDecoder.decode(""), Context.MODE_PRIVATE);
            Collection<?> allSaved = sharedPref.getAll().values();
            Map<Integer, NotificationData> notifications = new HashMap<Integer, NotificationData>();
            for (Object savedObj : allSaved) {
                // Every value in the preference file is cast to String, so a non-string value
                // throws ClassCastException.
                String savedString = (String) savedObj;

                JSONObject jsonObject = new JSONObject(savedString);
                NotificationData notification = new NotificationData();
                long now = System.currentTimeMillis();
                // Restored entries are always marked repeating, so scheduleAll uses
                // setRepeatingAlarm. The stored repeat flag only controls how a past time is moved
                // forward below.
                notification.repeating = true;
                notification.id = jsonObject.getInt(com.calvonia.adplugin.StringDecoder.decode(""));

                if (jsonObject.has(com.calvonia.adplugin.StringDecoder.decode("")) && jsonObject.has(com.calvonia.adplugin.StringDecoder.decode(""))) {
                    JSONArray jsonTitles = jsonObject.getJSONArray(com.calvonia.adplugin.StringDecoder.decode(""));
                    JSONArray jsonTexts = jsonObject.getJSONArray(com.calvonia.adplugin.StringDecoder.decode(""));
                    // nextInt throws when the stored texts array is empty. Arrays of different
                    // lengths fall back to index 0.
                    int random = new Random(now).nextInt(jsonTexts.length());

                    if (jsonTitles.length() != jsonTexts.length() || random >= jsonTexts.length()) {
                        random = 0;
                    }
                    notification.title = jsonTitles.getString(random);
                    notification.text = jsonTexts.getString(random);

                    notification.titles = new String[jsonTitles.length()];
                    for (int i = 0; i < notification.titles.length; i++) {
                        notification.titles[i] = jsonTitles.get(i).toString();
                    }
                    notification.texts = new String[jsonTexts.length()];
                    for (int i = 0; i < notification.texts.length; i++) {
                        notification.texts[i] = jsonTexts.get(i).toString();
                    }


                } else {
                    notification.title = jsonObject.getString(com.calvonia.adplugin.StringDecoder.decode(""));
                    notification.text = jsonObject.getString(com.calvonia.adplugin.StringDecoder.decode(""));

                }
                // The tag is a decoded prefix plus the id, and postNotification sends it as an
                // intent extra.
                notification.tag = com.calvonia.adplugin.StringDecoder.decode("") + notification.id;
                long scheduleTime = jsonObject.getLong(com.calvonia.adplugin.StringDecoder.decode(""));
                // move a past schedule time forward into the future
                if (scheduleTime < now) {
                    boolean repeat = false;
                    if (jsonObject.has(com.calvonia.adplugin.StringDecoder.decode(""))) {
                        repeat = jsonObject.getBoolean(com.calvonia.adplugin.StringDecoder.decode(""));
                    }

                    // Repeating schedules move forward in whole weeks until they are no longer in
                    // the past. For example, a time 10 days ago moves forward 14 days and ends up
                    // 4 days ahead.
                    if (repeat) {
                        for (; scheduleTime < now; scheduleTime += DAY_MILISECONDS * 7) {
                        }
                    } else {
                        // One-shot schedules move forward in whole days. For example, 30 hours
                        // late gives 30/24 = 1, plus 1 = 2 days, which lands 18 hours ahead;
                        // exactly 24 hours late moves 48 hours and lands 24 hours ahead.
                        scheduleTime += ((now - scheduleTime) / DAY_MILISECONDS + 1) * DAY_MILISECONDS;
                    }

                }
                notification.triggerTime = scheduleTime;
                // The cast is unchecked. A class name that cannot be loaded throws and aborts the
                // whole restore.
                notification.targetActivity = (Class<? extends Activity>) Class.forName(jsonObject.getString(com.calvonia.adplugin.StringDecoder.decode("")));
                notification.iconRes = jsonObject.getInt(com.calvonia.adplugin.StringDecoder.decode(""));
                notifications.put(notification.id, notification);
            }
            if (notifications.size() > 0) {
                scheduleAll(context, notifications);
            }
        } catch (Exception ex) {
        }
    }


}
