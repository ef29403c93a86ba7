package cn.jpush.android.data;

import android.content.Context;

import org.json.JSONObject;

/** A notification of a push message: filled from the message's notification object, then shown. */
public abstract class PushNotification {
	public String msgId;
	public int type;
	public int result;
	public int priority;
	public boolean enabled;
	public int flags;
	public String appKey;
	public String extra;
	public int count;

	public abstract boolean initFrom(Context ctx, JSONObject json);

	public abstract void show(Context ctx);

	/** A message waiting to be shown. */
	public static class PushMessageExtra {
	}
}
