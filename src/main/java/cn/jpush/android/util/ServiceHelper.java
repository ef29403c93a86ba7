package cn.jpush.android.util;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.PowerManager;

import cn.jpush.android.Configs;
import cn.jpush.android.service.PushService;

import java.util.ArrayList;
import java.util.List;

/** Android helpers of the push service and receiver. */
public final class ServiceHelper {
	private static PowerManager.WakeLock wakeLock;

	static NetworkInfo activeNetwork(Context ctx) {
		ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm == null ? null : cm.getActiveNetworkInfo();
	}

	/** The push services other installed apps declare. */
	public static List<ComponentName> otherPushServices(Context ctx) {
		List<ComponentName> services = new ArrayList<>();
		for (PackageInfo info : ctx.getPackageManager().getInstalledPackages(PackageManager.GET_SERVICES)) {
			if (info.services == null || info.packageName.equals(ctx.getPackageName())) continue;
			for (ServiceInfo service : info.services) {
				if (PushService.class.getName().equals(service.name)) services.add(new ComponentName(info.packageName, service.name));
			}
		}
		return services;
	}

	/** Tells the app (its own package) of a push event. */
	public static void sendToApp(Context ctx, String action, Bundle extras) {
		Intent intent = new Intent(action).setPackage(ctx.getPackageName());
		if (extras != null) intent.putExtras(extras);
		ctx.sendBroadcast(intent);
	}

	/** The network is connected. */
	public static boolean isNetworkConnected(Context ctx) {
		NetworkInfo info = activeNetwork(ctx);
		return info != null && info.isConnected();
	}

	/** The active network's type (ConnectivityManager.TYPE_*, 1 = wifi), -1 with none. */
	public static int networkType(Context ctx) {
		NetworkInfo info = activeNetwork(ctx);
		return info == null ? -1 : info.getType();
	}

	/** What the service needs: internet and network-state permissions. */
	public static boolean hasNetworkPermissions(Context ctx) {
		return DeviceUtil.hasPermission(ctx, Manifest.permission.INTERNET)
				&& DeviceUtil.hasPermission(ctx, Manifest.permission.ACCESS_NETWORK_STATE);
	}

	/** Keeps the CPU awake while the service handles a start (released by releaseWakeLock()). */
	public static synchronized void acquireWakeLock(Context ctx) {
		if (wakeLock == null && DeviceUtil.hasPermission(ctx, Manifest.permission.WAKE_LOCK)) {
			PowerManager pm = (PowerManager) ctx.getSystemService(Context.POWER_SERVICE);
			wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, PushService.class.getName());
		}
		if (wakeLock != null) wakeLock.acquire(10000L);
	}

	public static synchronized void releaseWakeLock() {
		if (wakeLock != null && wakeLock.isHeld()) wakeLock.release();
	}

	/**
	 * The heartbeat alarm: PushService tells a heartbeat start by its action STRINGS[24], which is hidden, so no
	 * alarm is set (u), none cancelled (r, k).
	 */
	public static void u(Context ctx) {
		t.b();
	}

	public static void r(Context ctx) {
		t.b();
	}

	public static void k(Context ctx) {
		t.b();
	}

	/** An installed package matches the check value kept for it (its version code). */
	public static boolean packageMatches(Context ctx, String pkg, String check) {
		try {
			return String.valueOf(ctx.getPackageManager().getPackageInfo(pkg, 0).versionCode).equals(check);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** Messages are taken unless the app has stopped push. */
	public static boolean takesMessages(Context ctx) {
		return !Configs.isStopExecuted(ctx);
	}

	/** Some receiver of the app takes the action. */
	public static boolean hasReceiver(Context ctx, String action) {
		Intent intent = new Intent(action).setPackage(ctx.getPackageName());
		return !ctx.getPackageManager().queryBroadcastReceivers(intent, 0).isEmpty();
	}

	/** No receiver takes the app's messages. */
	public static void warnNoReceiver(Context ctx) {
		t.d(PushService.class.getSimpleName(), ctx.getPackageName());
	}

	/** Keeps the network state PushReceiver last heard. */
	public static void setNetworkConnected(Context ctx, boolean connected) {
		cn.jpush.android.service.NetworkState.connected = connected;
	}
}
