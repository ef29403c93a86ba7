package cn.jpush.android;

import android.content.Context;

import cn.jpush.android.control.RemotePrefs;

/** The push settings and connection state, kept through RemotePrefs. */
public final class Configs {
	private static final long DAY = 24 * 3600 * 1000L;
	private static Context context;

	static void init(Context ctx) {
		context = ctx;
	}

	public static long getLaunchedTime() { return RemotePrefs.getLong(context, "launched_time", -1L); }
	public static void setLaunchedTime(long time) { RemotePrefs.putLong(context, "launched_time", time); }

	/** Request ids: one more each call. */
	public static synchronized Long getNextRid() {
		long rid = RemotePrefs.getLong(context, "rid", 0L) + 1;
		RemotePrefs.putLong(context, "rid", rid);
		return rid;
	}

	public static int getSid() { return RemotePrefs.getInt(context, "sid", 0); }
	public static long getUid() { return RemotePrefs.getLong(context, "uid", 0L); }

	public static int getServiceStoppedFlag(Context ctx) { return RemotePrefs.getInt(ctx, "service_stoped", 0); }
	public static void setServiceStopedFlag(Context ctx, int flag) { RemotePrefs.putInt(ctx, "service_stoped", flag); }

	/** Whether a report is due: its last time (set by reported) is a day old. */
	private static boolean due(Context ctx, String key) {
		return System.currentTimeMillis() - RemotePrefs.getLong(ctx, key, 0L) >= DAY;
	}

	public static void reported(Context ctx, String key) { RemotePrefs.putLong(ctx, key, System.currentTimeMillis()); }

	public static boolean isReportDeviceInfoNeeded() { return due(context, "report_device_info"); }
	public static boolean isReportIndexNeeded() { return due(context, "report_index"); }
	public static boolean isLbsEnabled(Context ctx) { return RemotePrefs.getBoolean(ctx, "lbs_enabled", true); }
	public static boolean isCollectionLocationNeeded(Context ctx) { return due(ctx, "report_lbs"); }
	public static boolean isCheckUserAppsNeeded() { return due(context, "report_user_apps"); }
	public static boolean isGetPhoneNumberNeeded(Context ctx) { return due(ctx, "report_phone_number"); }

	/** Seconds between heartbeats; the server may set another. */
	public static int getHeartbeatInterval() { return RemotePrefs.getInt(context, "heartbeat_interval", 300); }

	public static String getRegisteredAppKey() { return RemotePrefs.getString(context, "registered_appkey", null); }

	public static void clearRegistered() {
		RemotePrefs.putString(context, "registered_appkey", "");
		RemotePrefs.putLong(context, "uid", 0L);
		RemotePrefs.putInt(context, "sid", 0);
	}

	public static void setCustomBuilder(Context ctx, String id, String value) { RemotePrefs.putString(ctx, "builder_" + id, value); }
	public static void setNotificationMaxNum(Context ctx, int max) { RemotePrefs.putInt(ctx, "notification_max", max); }
	public static int getNotificationMaxNum(Context ctx) { return RemotePrefs.getInt(ctx, "notification_max", 5); }
	public static void setPushTime(Context ctx, String time) { RemotePrefs.putString(ctx, "push_time", time); }
	public static void setSilencePushTime(Context ctx, String time) { RemotePrefs.putString(ctx, "silence_push_time", time); }
	public static void setStopExecuted(Context ctx, boolean executed) { RemotePrefs.putBoolean(ctx, "stop_executed", executed); }
	public static boolean isStopExecuted(Context ctx) { return RemotePrefs.getBoolean(ctx, "stop_executed", false); }
}
