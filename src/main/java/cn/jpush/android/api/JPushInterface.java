package cn.jpush.android.api;

import android.content.Context;

import cn.jpush.android.service.ServiceInterface;
import cn.jpush.android.util.JLog;

/** The app's entry to push: debug logging and start. */
public final class JPushInterface {
	public static void setDebugMode(boolean debug) {
		JLog.setDebug(debug);
	}

	/** Checks the set-up (manifest) and starts PushService. */
	public static void init(Context context) {
		if (!cn.jpush.android.b_2.a(context)) {
			return;
		}
		ServiceInterface.start(context.getApplicationContext());
	}
}
