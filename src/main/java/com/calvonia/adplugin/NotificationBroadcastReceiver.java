package com.calvonia.adplugin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Receives the alarms of local notifications and posts them, sets the stored ones again after a reboot,
 * and opens the game when a posted notification is tapped.
 */
public class NotificationBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
			NotificationScheduler.restoreNotifications(context);
			return;
		}
		NotificationData data = findNotificationData(intent.getExtras());
		if (data != null) {
			NotificationScheduler.showNotification(context, data);
			return;
		}
		// a tap on a posted notification
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		if (launch != null) {
			if (intent.getExtras() != null) {
				launch.putExtras(intent.getExtras());
			}
			launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(launch);
		}
	}

	private static NotificationData findNotificationData(Bundle extras) {
		if (extras == null) {
			return null;
		}
		for (String key : extras.keySet()) {
			Object value = extras.get(key);
			if (value instanceof String) {
				try {
					return NotificationData.deserialize((String) value);
				} catch (Exception e) {
					// not a stored notification
				}
			}
		}
		return null;
	}
}
