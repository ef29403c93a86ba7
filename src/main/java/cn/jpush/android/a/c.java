package cn.jpush.android.a;

import cn.jpush.android.control.IntQueue;

/** The ids of shown notifications, oldest first: IntQueue under its short name. */
public final class c {
	public static int b() { return IntQueue.size(); }
	public static boolean b(int id) { return IntQueue.contains(id); }
	public static boolean a(int id) { return IntQueue.enqueue(id); }
	public static int a() { return IntQueue.pollNext(); }
}
