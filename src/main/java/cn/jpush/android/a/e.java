package cn.jpush.android.a;

import android.content.Context;
import android.os.RemoteException;

import cn.jpush.android.control.PrefsService;

/** PushService's Binder: hands every call on to a PrefsService over the service's context. */
public final class e extends cn.jpush.android.a_2.a_3 {
	private final PrefsService prefs;

	public e(Context context) {
		this.prefs = new PrefsService(context);
	}

	@Override public void b(String key, boolean value) throws RemoteException { prefs.b(key, value); }
	@Override public void b(String key, int value) throws RemoteException { prefs.b(key, value); }
	@Override public void b(String key, long value) throws RemoteException { prefs.b(key, value); }
	@Override public void b(String key, String value) throws RemoteException { prefs.b(key, value); }
	@Override public boolean a(String key, boolean defValue) throws RemoteException { return prefs.a(key, defValue); }
	@Override public int a(String key, int defValue) throws RemoteException { return prefs.a(key, defValue); }
	@Override public long a(String key, long defValue) throws RemoteException { return prefs.a(key, defValue); }
	@Override public String a(String key, String defValue) throws RemoteException { return prefs.a(key, defValue); }
	@Override public boolean a(int id) { return prefs.a(id); }
	@Override public int b() { return prefs.b(); }
	@Override public boolean b(int id) { return prefs.b(id); }
	@Override public int a() { return prefs.a(); }
	@Override public boolean c() { return prefs.c(); }

	@Override
	public void a(int id, long time, boolean open, float sensor, double gps, String jsonString) throws RemoteException {
		prefs.a(id, time, open, sensor, gps, jsonString);
	}
}
