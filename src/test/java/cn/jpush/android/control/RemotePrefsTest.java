package cn.jpush.android.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import cn.jpush.android.Constants;
import cn.jpush.android.IRemotePrefs;
import cn.jpush.android.util.LocalPrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemotePrefsTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@After
	public void unbind() {
		Constants.RemoteStorage = null;
	}

	@Test
	public void withoutTheServiceBoundValuesGoToLocalPrefs() {
		RemotePrefs.putInt(app, "n", 7);
		RemotePrefs.putString(app, "s", "v");
		assertEquals(7, RemotePrefs.getInt(app, "n", 0));
		assertEquals("v", LocalPrefs.get(app, "s", (String) null));
		assertEquals(9L, RemotePrefs.getLong(app, "missing", 9L));
	}

	@Test
	public void boundFromAnotherProcessValuesCrossTheBinderToTheServiceSide() throws RemoteException {
		final PrefsService service = new PrefsService(app);
		// a Binder with no local interface, as a client in another process sees the service
		IBinder remote = new Binder() {
			@Override
			protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
				return service.transact(code, data, reply, flags);
			}
		};
		Constants.RemoteStorage = IRemotePrefs.PrefsStub.asInterface(remote);

		RemotePrefs.putLong(app, "l", 1L << 40);
		RemotePrefs.putBoolean(app, "b", true);
		assertEquals(1L << 40, LocalPrefs.get(app, "l", 0L));
		assertTrue(RemotePrefs.getBoolean(app, "b", false));
		assertEquals("d", RemotePrefs.getString(app, "none", "d"));

		int before = Constants.RemoteStorage.size();
		assertTrue(Constants.RemoteStorage.enqueue(42));
		assertTrue(Constants.RemoteStorage.contains(42));
		assertEquals(before + 1, Constants.RemoteStorage.size());
	}

	@Test
	public void whenTheServiceFailsWritesAreDroppedAndReadsGiveTheDefault() {
		Constants.RemoteStorage = IRemotePrefs.PrefsStub.asInterface(new Binder() {
			@Override
			protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
				throw new RemoteException();
			}
		});
		RemotePrefs.putInt(app, "dropped", 3);
		assertEquals(5, RemotePrefs.getInt(app, "dropped", 5));
		assertEquals(0, LocalPrefs.get(app, "dropped", 0));
	}
}
