/*
 * Static helpers that schedule and cancel broadcasts to NotificationBroadcastReceiver through
 * AlarmManager. Each alarm is keyed by its action and id (the id is the PendingIntent request
 * code), so cancelAlarm needs the same pair that was used to set it. Extras play no part in that
 * match.
 */
package com.calvonia.adplugin;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.Map;

/**
 * Sets and cancels the alarms of local notifications; a fired alarm reaches NotificationBroadcastReceiver
 * with the given action and data as extras.
 */
public class AlarmScheduler {
	/**
	 * Repeat period for setRepeatingAlarm: 7 days, or 604 800 000 ms.
	 */
	private static final long WEEK_MILLISECONDS = AlarmManager.INTERVAL_DAY * 7;

	private static PendingIntent alarmIntent(Context context, String action, int id, Map<String, Serializable> data) {
		Intent intent = new Intent(context, NotificationBroadcastReceiver.class);
		intent.setAction(action);
		if (data != null) {
			for (Map.Entry<String, Serializable> entry : data.entrySet()) {
				intent.putExtra(entry.getKey(), entry.getValue());
			}
		}
		// FLAG_UPDATE_CURRENT makes a new alarm with the same action and id replace the pending
		// intent's extras. FLAG_IMMUTABLE declares mutability, which Android 12 and later require.
		return PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	public static void setAlarm(Context context, Integer id, Long triggerTime, String action, Map<String, Serializable> data) {
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// RTC_WAKEUP takes wall-clock millis and wakes the device; set lets the system defer
		// delivery somewhat.
		alarmManager.set(AlarmManager.RTC_WAKEUP, triggerTime, alarmIntent(context, action, id, data));
	}

	public static void setRepeatingAlarm(Context context, Integer id, Long triggerTime, String action, Map<String, Serializable> data) {
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// Fires first at triggerTime and then once a week.
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerTime, WEEK_MILLISECONDS, alarmIntent(context, action, id, data));
	}

	public static void cancelAlarm(Context context, String action, int id) {
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// A matching pending intent without extras is enough here, because extras are not compared
		// when intents are matched.
		alarmManager.cancel(alarmIntent(context, action, id, null));
	}
}
