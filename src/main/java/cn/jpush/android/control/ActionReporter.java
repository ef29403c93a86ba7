package cn.jpush.android.control;

import android.content.Context;

/** Action reports (message id, code) go to the SDK's one reporter, Reports. */
final class ActionReporter {
	static void a(String msgId, int code, Context ctx) {
		Reports.action(msgId, code, ctx);
	}
}
