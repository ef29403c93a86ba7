package cn.jpush.android.api;

import android.content.Context;

import cn.jpush.android.util.t;

/**
 * Handler of the event PushService receives (action 45, event STRINGS[35]); both names are hidden and nothing in
 * the code shows what the event does, so it is only logged.
 */
public final class c {
	private static final c instance = new c();

	public static c a() {
		return instance;
	}

	public void e(Context ctx) {
		t.b();
	}
}
