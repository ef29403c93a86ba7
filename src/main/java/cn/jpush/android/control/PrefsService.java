/*
 * Serves the PrefsStub binder interface inside the process that owns the data, so callers in other
 * processes reach the same store. Each put and get passes straight to LocalPrefs, using the
 * Context given at construction. The queue methods forward to the static IntQueue, and isConnected
 * reports PushService's state. Each getter reads before it logs, and each setter logs before it
 * writes. The strings table used for the log prefixes is filled once by the static block at the
 * end of the class.
 */
package cn.jpush.android.control;

import android.content.Context;
import android.os.RemoteException;

import cn.jpush.android.service.PushService;
import cn.jpush.android.util.JLog;
import cn.jpush.android.util.LocalPrefs;
import cn.jpush.android.IRemotePrefs.PrefsStub;

public final class PrefsService extends PrefsStub {

	/**
	 * Set once in the constructor and passed to every LocalPrefs read and write.
	 */
	private Context context;

	public PrefsService(Context ctx) {
		context = ctx;
	}

	// getter & setter

	@Override
	public final void put(String key, boolean z) throws RemoteException {
		StringBuilder sb = new StringBuilder(strings[8]);
		sb.append(key).append(strings[1]).append(z);
		JLog.a();

		// Writes into this process's local preferences under the key exactly as the caller gave
		// it.
		LocalPrefs.put(context, key, z);
	}

	@Override
	public final void put(String key, int x) throws RemoteException {
		StringBuilder sb = new StringBuilder(strings[3]);
		sb.append(key).append(strings[1]).append(x);
		JLog.a();

		LocalPrefs.put(context, key, x);
	}

	@Override
	public final void put(String key, long x) throws RemoteException {
		StringBuilder sb = new StringBuilder(strings[7]);
		sb.append(key).append(strings[1]).append(x);
		JLog.a();

		LocalPrefs.put(context, key, x);
	}

	@Override
	public final void put(String key, String value) throws RemoteException {
		StringBuilder sb = new StringBuilder(strings[6]);
		sb.append(key).append(strings[1]).append(value);
		JLog.a();

		LocalPrefs.put(context, key, value);
	}

	@Override
	public final boolean get(String key, boolean defValue) throws RemoteException {
		// Reads with the same key and Context that the put methods use, so a remote put followed
		// by a remote get goes through this process's storage.
		boolean z = LocalPrefs.get(context, key, defValue);
		StringBuilder sb = new StringBuilder(strings[0]);
		sb.append(key).append(strings[1]).append(z);
		JLog.a();

		return z;
	}

	@Override
	public final int get(String key, int defValue) throws RemoteException {
		int x = LocalPrefs.get(context, key, defValue);
		StringBuilder sb = new StringBuilder(strings[9]);
		sb.append(key).append(strings[1]).append(x);
		JLog.a();

		return x;
	}

	@Override
	public final long get(String key, long defValue) throws RemoteException {
		long x = LocalPrefs.get(context, key, defValue);
		StringBuilder sb = new StringBuilder(strings[2]);
		sb.append(key).append(strings[1]).append(x);
		JLog.a();

		return x;
	}

	@Override
	public final String get(String key, String defValue) throws RemoteException {
		String z = LocalPrefs.get(context, key, defValue);
		StringBuilder sb = new StringBuilder(strings[4]);
		sb.append(key).append(strings[1]).append(z);
		JLog.a();

		return z;
	}

	// int queue

	@Override
	public final boolean enqueue(int x) {
		JLog.a();
		// The queue lives in a static field of IntQueue, so every binder caller and any user in
		// this process share one queue.
		return IntQueue.enqueue(x);
	}

	@Override
	public final int size() {
		int x = IntQueue.size();
		JLog.a();
		return x;
	}

	@Override
	public final boolean contains(int x) {
		JLog.a();
		return IntQueue.contains(x);
	}

	@Override
	public final int pollNext() {
		// A result of 0 means either an empty queue or a stored 0.
		int x = IntQueue.pollNext();
		JLog.a();
		return x;
	}

	@Override
	public final boolean isConnected() {
		StringBuilder sb = new StringBuilder(strings[5]);
		sb.append(PushService.isConnected());
		JLog.a();

		// The value returned comes from a second call to PushService.isConnected.
		return PushService.isConnected();
	}

	@Override
	public final void a(int id, long time, boolean open, float sensor, double gps, String jsonString) throws RemoteException {
	}
	
	
	/**
	 * Log prefixes for the methods above; entry 1 is appended between key and value in every put
	 * and get.
	 */
	private static final String[] strings;

	// decodes the obfuscated string table
	static {
		String[] ss = new String[10];
		int index = 0;
		String s = "";
		// With state at -1, the default branch fills slot 0. Each later state k fills slot k+1,
		// and state 8 fills slot 9 and then publishes the array, so all ten slots are set before
		// strings is assigned.
		int state = -1;
		label_loop_0: while (true) {
			char[] chars = s.toCharArray();
			int length = chars.length;
			int pos = 0;
			int checkOnly;
			// checkOnly set to 0 runs the per-character XOR step; set to 1, it tests whether the
			// whole string is done.
			if (length == 1) {
				checkOnly = 0;
			} else {
				checkOnly = 1;
			}
			while (true) {
				if (checkOnly == 0) {
					int keyPos = pos;
					char[] buffer = chars;
					while (true) {
						char c = buffer[pos];
						int key;
						// The key repeats every five character positions. XOR with the same key
						// restores a character, so this step is its own inverse.
						switch (keyPos % 5) {
							case 0:
								key = 0x17;
								break;

							case 1:
								key = 0x1F;
								break;

							case 2:
								key = 0x09;
								break;

							case 3:
								key = 0x50;
								break;

							default:
								key = 0x6D;
								break;
						}
						buffer[pos] = (char) (key ^ c);
						pos = keyPos + 1;
						if (length != 0) {
							break;
						}
						buffer = chars;
						keyPos = pos;
						pos = length;
					}
					checkOnly = 1;
					continue;
				}
				if (length <= pos) {
					// intern() returns the pooled String instance for this text.
					String decoded = new String(chars).intern();

					switch (state) {
						case 0:
							ss[index] = decoded;
							index = 2;
							s = "";
							state = 1;
							continue label_loop_0;

						case 1:
							ss[index] = decoded;
							index = 3;
							s = "";
							state = 2;
							continue label_loop_0;

						case 2:
							ss[index] = decoded;
							index = 4;
							s = "";
							state = 3;
							continue label_loop_0;

						case 3:
							ss[index] = decoded;
							index = 5;
							s = "";
							state = 4;
							continue label_loop_0;

						case 4:
							ss[index] = decoded;
							index = 6;
							s = "";
							state = 5;
							continue label_loop_0;

						case 5:
							ss[index] = decoded;
							index = 7;
							s = "";
							state = 6;
							continue label_loop_0;

						case 6:
							ss[index] = decoded;
							index = 8;
							s = "";
							state = 7;
							continue label_loop_0;

						case 7:
							ss[index] = decoded;
							index = 9;
							s = "";
							state = 8;
							continue label_loop_0;

						case 8:
							ss[index] = decoded;
							strings = ss;
							break label_loop_0;

						default:
							ss[index] = decoded;
							index = 1;
							s = "";
							state = 0;
							continue label_loop_0;
					}
				}
				checkOnly = 0;
			}
		}
	}
}
