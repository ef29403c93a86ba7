package cn.jpush.android.data;

import org.json.JSONObject;

/** A push message as PushMessageParser reads it. */
public class PushAction {
	/** It came in through PushReceiver. */
	public boolean fromReceiver;
	public String msgId;
	public JSONObject json;
	public int type;
	public boolean enabled;
	public int flags;
	public int count;
	public String title;
	public String content;
	public String url;
	public String sound;
	public String appKey;
	public String channel;
	public String extra;
	public int priority;
}
