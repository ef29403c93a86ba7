package cn.jpush.android.data;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import cn.jpush.android.control.IntQueue;

import org.json.JSONObject;

/**
 * The plain notification: the app's icon and name. The keys of the notification object are hidden with the
 * parser's, so its text is not read from it.
 */
public class BasicNotification extends PushNotification {
	@Override
	public boolean initFrom(Context ctx, JSONObject json) {
		return json != null && json.length() > 0;
	}

	@Override
	public void show(Context ctx) {
		int id = cn.jpush.android.api.ShownNotifications.idOf(msgId);
		Notification notification = new Notification.Builder(ctx)
				.setSmallIcon(ctx.getApplicationInfo().icon)
				.setContentTitle(ctx.getApplicationInfo().loadLabel(ctx.getPackageManager()))
				.setAutoCancel(true)
				.build();
		((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, notification);
		if (!IntQueue.contains(id)) IntQueue.enqueue(id);
	}
}
