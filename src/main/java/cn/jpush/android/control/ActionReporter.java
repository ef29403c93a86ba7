package cn.jpush.android.control;

import android.content.Context;

/** Action reports (message id, code) go to the SDK's one reporter, a.i. */
final class ActionReporter {
	static void a(String msgId, int code, Context ctx) {
		cn.jpush.android.a.i.a(msgId, code, ctx);
	}
}
