package cn.jpush.android.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import cn.jpush.android.Configs;
import cn.jpush.android.Constants;
import cn.jpush.android.IRemotePrefs;
import cn.jpush.android.util.t;

/**
 * Starts PushService and binds its prefs service. The actions PushService tells its starts apart by are hidden
 * (its STRINGS table), so every start here is a plain one.
 */
public final class ServiceInterface {
	private static final ServiceConnection prefsConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder binder) {
			Constants.RemoteStorage = IRemotePrefs.PrefsStub.asInterface(binder);
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			Constants.RemoteStorage = null;
		}
	};

	/** Starts PushService. */
	public static void start(Context ctx) {
		try {
			ctx.startService(new Intent(ctx, PushService.class));
		} catch (SecurityException | IllegalStateException e) {
			t.e(ServiceInterface.class.getSimpleName(), e.toString());
		}
	}

	/** Push stopped by the app. */
	public static boolean isStopped(Context ctx) {
		return Configs.getServiceStoppedFlag(ctx) > 0;
	}

	/**
	 * Binds (true) or unbinds the prefs service, which fills Constants.RemoteStorage for RemotePrefs. The binding
	 * does not create the service nor keep it alive: its stopSelf still ends it.
	 */
	public static void bindPrefs(Context ctx, boolean bind) {
		Context app = ctx.getApplicationContext();
		if (bind) {
			app.bindService(new Intent(app, PushService.class), prefsConnection, 0);
		} else if (Constants.RemoteStorage != null) {
			app.unbindService(prefsConnection);
			Constants.RemoteStorage = null;
		}
	}

	/** Starts PushService after the delay (after boot). */
	public static void startDelayed(final Context ctx, int delayMs) {
		final Context app = ctx.getApplicationContext();
		new Handler(Looper.getMainLooper()).postDelayed(() -> start(app), delayMs);
	}

	/** After a package came or went: PushService keeps running. */
	public static void onPackageChanged(Context ctx, String pkg) {
		if (!isStopped(ctx)) start(ctx);
	}

	/** Restarts PushService. */
	public static void b(Context ctx) {
		if (!isStopped(ctx)) start(ctx);
	}

	/** The network came up. */
	public static void onNetworkConnected(Context ctx) {
		if (!isStopped(ctx)) start(ctx);
	}

	/** The network went down: the connection's own error tells PushService. */
	public static void onNetworkDisconnected(Context ctx) {
		t.b();
	}
}
