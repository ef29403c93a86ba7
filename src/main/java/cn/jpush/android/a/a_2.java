package cn.jpush.android.a;

import android.content.Context;

import cn.jpush.android.Configs;

/** The push connection's state as PushService last set it. */
public final class a_2 {
	private static volatile cn.jpush.android.service.a_2 state = cn.jpush.android.service.a_2.b;
	private static Context context;

	public static void a(Context ctx, cn.jpush.android.service.a_2 newState) {
		context = ctx;
		state = newState;
	}

	/** The state flag a heartbeat carries: the state's ordinal. */
	public static short a() {
		return (short) state.ordinal();
	}

	/** No reconnect while the app has stopped push. */
	public static boolean b() {
		return context != null && Configs.getServiceStoppedFlag(context) > 0;
	}
}
