package cn.jpush.android.service;

import android.content.Context;

import cn.jpush.android.Configs;

/** The push connection's state as PushService last set it. */
public final class PushState {
	private static volatile ConnectionState state = ConnectionState.b;
	private static Context context;

	public static void set(Context ctx, ConnectionState newState) {
		context = ctx;
		state = newState;
	}

	/** The state flag a heartbeat carries: the state's ordinal. */
	public static short protocolFlag() {
		return (short) state.ordinal();
	}

	/** No reconnect while the app has stopped push. */
	public static boolean stoppedByApp() {
		return context != null && Configs.getServiceStoppedFlag(context) > 0;
	}
}
