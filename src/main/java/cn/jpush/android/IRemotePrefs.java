package cn.jpush.android;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The prefs and notification-id queue that PushService serves to other processes (PrefsService) and that
 * RemotePrefs calls. The names are overloaded, so the Binder glue is written by hand, one transaction a method.
 */
public interface IRemotePrefs extends IInterface {
	void put(String key, boolean value) throws RemoteException;
	void put(String key, int value) throws RemoteException;
	void put(String key, long value) throws RemoteException;
	void put(String key, String value) throws RemoteException;
	boolean get(String key, boolean defValue) throws RemoteException;
	int get(String key, int defValue) throws RemoteException;
	long get(String key, long defValue) throws RemoteException;
	String get(String key, String defValue) throws RemoteException;
	boolean enqueue(int id) throws RemoteException;
	int size() throws RemoteException;
	boolean contains(int id) throws RemoteException;
	int pollNext() throws RemoteException;
	boolean isConnected() throws RemoteException;
	void a(int id, long time, boolean open, float sensor, double gps, String jsonString) throws RemoteException;

	abstract class PrefsStub extends Binder implements IRemotePrefs {
		static final String DESCRIPTOR = IRemotePrefs.class.getName();

		public PrefsStub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static IRemotePrefs asInterface(IBinder binder) {
			if (binder == null) return null;
			IInterface local = binder.queryLocalInterface(DESCRIPTOR);
			return local instanceof IRemotePrefs ? (IRemotePrefs) local : new Proxy(binder);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		protected boolean onTransact(int code, Parcel in, Parcel reply, int flags) throws RemoteException {
			if (code == INTERFACE_TRANSACTION) {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			if (code < FIRST_CALL_TRANSACTION || code > FIRST_CALL_TRANSACTION + 13) {
				return super.onTransact(code, in, reply, flags);
			}
			in.enforceInterface(DESCRIPTOR);
			switch (code - FIRST_CALL_TRANSACTION) {
			case 0: put(in.readString(), in.readInt() != 0); break;
			case 1: put(in.readString(), in.readInt()); break;
			case 2: put(in.readString(), in.readLong()); break;
			case 3: put(in.readString(), in.readString()); break;
			case 4: reply.writeNoException(); reply.writeInt(get(in.readString(), in.readInt() != 0) ? 1 : 0); return true;
			case 5: reply.writeNoException(); reply.writeInt(get(in.readString(), in.readInt())); return true;
			case 6: reply.writeNoException(); reply.writeLong(get(in.readString(), in.readLong())); return true;
			case 7: reply.writeNoException(); reply.writeString(get(in.readString(), in.readString())); return true;
			case 8: reply.writeNoException(); reply.writeInt(enqueue(in.readInt()) ? 1 : 0); return true;
			case 9: reply.writeNoException(); reply.writeInt(size()); return true;
			case 10: reply.writeNoException(); reply.writeInt(contains(in.readInt()) ? 1 : 0); return true;
			case 11: reply.writeNoException(); reply.writeInt(pollNext()); return true;
			case 12: reply.writeNoException(); reply.writeInt(isConnected() ? 1 : 0); return true;
			default:
				a(in.readInt(), in.readLong(), in.readInt() != 0, in.readFloat(), in.readDouble(), in.readString());
				break;
			}
			reply.writeNoException();
			return true;
		}
	}

	/** The client side: each call is one transaction to the bound service. */
	final class Proxy implements IRemotePrefs {
		private final IBinder remote;

		Proxy(IBinder remote) {
			this.remote = remote;
		}

		@Override
		public IBinder asBinder() {
			return remote;
		}

		private interface Args {
			void write(Parcel p);
		}

		private Parcel call(int method, Args args) throws RemoteException {
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();
			try {
				data.writeInterfaceToken(PrefsStub.DESCRIPTOR);
				args.write(data);
				remote.transact(Binder.FIRST_CALL_TRANSACTION + method, data, reply, 0);
				reply.readException();
				return reply;
			} catch (RemoteException | RuntimeException e) {
				reply.recycle();
				throw e;
			} finally {
				data.recycle();
			}
		}

		private static int readInt(Parcel reply) {
			int value = reply.readInt();
			reply.recycle();
			return value;
		}

		@Override public void put(String key, boolean value) throws RemoteException { call(0, p -> { p.writeString(key); p.writeInt(value ? 1 : 0); }).recycle(); }
		@Override public void put(String key, int value) throws RemoteException { call(1, p -> { p.writeString(key); p.writeInt(value); }).recycle(); }
		@Override public void put(String key, long value) throws RemoteException { call(2, p -> { p.writeString(key); p.writeLong(value); }).recycle(); }
		@Override public void put(String key, String value) throws RemoteException { call(3, p -> { p.writeString(key); p.writeString(value); }).recycle(); }
		@Override public boolean get(String key, boolean defValue) throws RemoteException { return readInt(call(4, p -> { p.writeString(key); p.writeInt(defValue ? 1 : 0); })) != 0; }
		@Override public int get(String key, int defValue) throws RemoteException { return readInt(call(5, p -> { p.writeString(key); p.writeInt(defValue); })); }

		@Override
		public long get(String key, long defValue) throws RemoteException {
			Parcel reply = call(6, p -> { p.writeString(key); p.writeLong(defValue); });
			long value = reply.readLong();
			reply.recycle();
			return value;
		}

		@Override
		public String get(String key, String defValue) throws RemoteException {
			Parcel reply = call(7, p -> { p.writeString(key); p.writeString(defValue); });
			String value = reply.readString();
			reply.recycle();
			return value;
		}

		@Override public boolean enqueue(int id) throws RemoteException { return readInt(call(8, p -> p.writeInt(id))) != 0; }
		@Override public int size() throws RemoteException { return readInt(call(9, p -> {})); }
		@Override public boolean contains(int id) throws RemoteException { return readInt(call(10, p -> p.writeInt(id))) != 0; }
		@Override public int pollNext() throws RemoteException { return readInt(call(11, p -> {})); }
		@Override public boolean isConnected() throws RemoteException { return readInt(call(12, p -> {})) != 0; }

		@Override
		public void a(int id, long time, boolean open, float sensor, double gps, String jsonString) throws RemoteException {
			call(13, p -> { p.writeInt(id); p.writeLong(time); p.writeInt(open ? 1 : 0); p.writeFloat(sensor); p.writeDouble(gps); p.writeString(jsonString); }).recycle();
		}
	}
}
