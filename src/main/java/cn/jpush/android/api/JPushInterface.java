package cn.jpush.android.api;

import android.content.Context;

/**
 * Entry of the push SDK for the app (placeholder until the push SDK's service is in the build).
 */
public class JPushInterface {

	private static boolean debug;

	public static void setDebugMode(boolean debugMode) {
		debug = debugMode;
	}

	public static void init(Context context) {
	}
}
