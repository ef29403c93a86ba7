package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;

import cn.jpush.android.control.IntQueue;

/** The push notifications shown: their ids wait in IntQueue, oldest first. */
public final class f {
	private static NotificationManager manager(Context ctx) {
		return (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/** The notification id of a message. */
	public static int a(String msgId) {
		return msgId == null ? 0 : msgId.hashCode() & 0x7fffffff;
	}

	/** Cancels the oldest count. */
	public static void a(Context ctx, int count) {
		for (int n = 0; n < count; n++) {
			int id = IntQueue.pollNext();
			if (id != 0) b(ctx, id);
		}
	}

	public static void b(Context ctx, int id) {
		manager(ctx).cancel(id);
	}

	/** Cancels all shown. */
	public static void a(Context ctx) {
		a(ctx, IntQueue.size());
	}

	/** Cancels the one shown for a message. */
	public static void a(Context ctx, String msgId) {
		b(ctx, a(msgId));
	}
}
