package cn.jpush.android.a;

import android.content.Context;

import cn.jpush.android.control.PushMessageParser;
import cn.jpush.android.data.PushAction;

/** PushReceiver's way into PushMessageParser. */
public final class g {
	public static cn.jpush.android.data.a_2 a(Context ctx, String content, String appKey, String channel, String msgId) {
		return PushMessageParser.parseMessage(ctx, content, appKey, channel, msgId);
	}

	public static void a(Context ctx, cn.jpush.android.data.a_2 entity) {
		PushMessageParser.processMessage(ctx, (PushAction) entity);
	}
}
