package cn.jpush.android.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import cn.jpush.android.data.JPushLocalNotification;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The app's local notifications: kept by id until their time, then shown (after each heartbeat reply). */
public final class LocalNotifications {
	private static LocalNotifications instance;
	private final Map<Long, JPushLocalNotification> pending = new ConcurrentHashMap<>();

	public static synchronized LocalNotifications get(Context ctx) {
		if (instance == null) instance = new LocalNotifications();
		return instance;
	}

	public void add(Context ctx, JPushLocalNotification notification) {
		if (notification != null) pending.put(notification.id, notification);
	}

	public void remove(Context ctx, long id) {
		pending.remove(id);
	}

	public void clear(Context ctx) {
		pending.clear();
	}

	/** Shows those whose time has come. */
	public void showDue(Context ctx) {
		long now = System.currentTimeMillis();
		for (Iterator<JPushLocalNotification> it = pending.values().iterator(); it.hasNext();) {
			JPushLocalNotification local = it.next();
			if (local.broadcastTime > now) continue;
			it.remove();
			Notification notification = new Notification.Builder(ctx).setSmallIcon(ctx.getApplicationInfo().icon)
					.setContentTitle(local.title).setContentText(local.content).setAutoCancel(true).build();
			((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).notify((int) local.id, notification);
		}
	}
}
