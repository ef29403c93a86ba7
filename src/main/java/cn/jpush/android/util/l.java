package cn.jpush.android.util;

import android.content.Context;

/** After boot: the local notifications whose time passed are shown. */
public final class l {
	public static void c(Context ctx) {
		cn.jpush.android.service.LocalNotifications.get(ctx).showDue(ctx);
	}
}
