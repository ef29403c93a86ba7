package cn.jpush.android.service;

import android.content.Context;

import cn.jpush.android.util.t;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The APK downloads that wait for the network. No download address is in the code, so none is fetched:
 * resume(Context) logs what waits.
 */
public final class DownloadService {
	static final Queue<String> pending = new ConcurrentLinkedQueue<>();

	public static boolean hasPending() {
		return !pending.isEmpty();
	}

	public static void resume(Context ctx) {
		t.b(DownloadService.class.getSimpleName(), String.valueOf(pending));
	}
}
