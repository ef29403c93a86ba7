package cn.jpush.android.util;

import android.content.Context;

/** After the app key changed: the notifications of the old one go. */
public final class x {
	public static void a(Context ctx) {
		cn.jpush.android.api.ShownNotifications.cancelAll(ctx);
	}
}
