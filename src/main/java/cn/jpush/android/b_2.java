package cn.jpush.android;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import cn.jpush.android.service.PushReceiver;
import cn.jpush.android.service.PushService;

/** The SDK's set-up: the configuration gate and the state its parts share. */
public final class b_2 {
	/** PushService is alive. */
	public static boolean serviceRunning;
	/** Wake the push services of other apps (PushService.startOtherServices); off unless set. */
	public static boolean wakeOtherServices;
	/** Logged by PushService with each start: the app's package. */
	public static Object packageName;

	/**
	 * The gate PushService and PushReceiver pass before any work: the app declares the SDK's service and receiver
	 * in its manifest. It also gives Configs its context.
	 */
	public static boolean a(Context ctx) {
		if (ctx == null) {
			return false;
		}
		Context app = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
		Configs.init(app);
		packageName = app.getPackageName();
		PackageManager pm = app.getPackageManager();
		try {
			pm.getServiceInfo(new ComponentName(app, PushService.class), 0);
			pm.getReceiverInfo(new ComponentName(app, PushReceiver.class), 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			cn.jpush.android.util.t.e(PushService.class.getSimpleName(), e.toString());
			return false;
		}
	}
}
