package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;

import cn.jpush.android.control.IntQueue;

/** The push notifications shown: their ids wait in IntQueue, oldest first. */
public final class ShownNotifications {
	private static NotificationManager manager(Context ctx) {
		return (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/** The notification id of a message. */
	public static int idOf(String msgId) {
		return msgId == null ? 0 : msgId.hashCode() & 0x7fffffff;
	}

	/** Cancels the oldest count. */
	public static void cancelOldest(Context ctx, int count) {
		for (int n = 0; n < count; n++) {
			int id = IntQueue.pollNext();
			if (id != 0) cancel(ctx, id);
		}
	}

	public static void cancel(Context ctx, int id) {
		manager(ctx).cancel(id);
	}

	/** Cancels all shown. */
	public static void cancelAll(Context ctx) {
		cancelOldest(ctx, IntQueue.size());
	}

	/** Cancels the one shown for a message. */
	public static void cancelForMessage(Context ctx, String msgId) {
		cancel(ctx, idOf(msgId));
	}
}
