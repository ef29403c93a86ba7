package cn.jpush.im.android.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import cn.jpush.im.android.ImApplication;
import cn.jpush.im.android.SdkState;
import cn.jpush.im.android.database.upgrade.DatabaseUpgradeV3;
import cn.jpush.im.android.database.upgrade.UserTableUpgrade;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {
	private Context context;

	@Before
	public void setUp() throws Exception {
		context = RuntimeEnvironment.getApplication();
		ImApplication.appContext = context;
		Field instance = DatabaseManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		Field refCount = DatabaseManager.class.getDeclaredField("refCount");
		refCount.setAccessible(true);
		((java.util.concurrent.atomic.AtomicInteger) refCount.get(null)).set(0);
	}

	/** A user's database file as an earlier run left it, at the given schema version. */
	private void existing(String name, int version, String owner) {
		SQLiteDatabase d = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(name), null);
		d.execSQL("CREATE TABLE owner (name TEXT)");
		d.execSQL("INSERT INTO owner VALUES (?)", new Object[]{owner});
		d.setVersion(version);
		d.close();
	}

	private static String owner(AsyncDatabase session) {
		Cursor c = session.rawQuery("SELECT name FROM owner", null);
		c.moveToFirst();
		String name = c.getString(0);
		c.close();
		return name;
	}

	@Test
	public void opensTheSignedInUsersDatabaseAndSwitchesUser() {
		existing("42", 8, "user 42");
		existing("43", 8, "user 43");
		SdkState.setUserId(42);
		AsyncDatabase session = DatabaseManager.getInstance(context).acquireSession();
		assertEquals("user 42", owner(session));
		assertSame(session, DatabaseManager.getInstance(context).acquireSession());

		final boolean[] ready = new boolean[1];
		DatabaseManager.switchUser(43, new DatabaseManager.ReadyListener() {
			@Override
			public void onReady() {
				ready[0] = true;
			}
		});
		assertTrue(ready[0]);
		AsyncDatabase next = DatabaseManager.getInstance(context).acquireSession();
		assertNotSame(session, next);
		assertEquals("user 43", owner(next));
	}

	/** Blocked: the schema's statements are blank (DatabaseManager.java:139 create, :115 upgrade from 7). */
	@Test
	public void createAndUpgradeStopAtTheFirstBlankStatement() {
		try {
			DatabaseManager.switchUser(44, null);
			fail("created");
		} catch (SQLiteException expected) {
			assertEquals("onDatabaseCreate", expected.getStackTrace()[at(expected)].getMethodName());
			assertTrue(context.getDatabasePath("44").exists());
		}
		existing("45", 7, "user 45");
		try {
			DatabaseManager.switchUser(45, null);
			fail("upgraded");
		} catch (SQLiteException expected) {
			assertEquals("onDatabaseUpgrade", expected.getStackTrace()[at(expected)].getMethodName());
		}
		// the failed upgrade left no transaction holding the file
		SQLiteDatabase.openDatabase(context.getDatabasePath("45").getPath(), null, SQLiteDatabase.OPEN_READWRITE).close();
	}

	/** The table upgrades from version 4 stop at their first blank name and end their transaction. */
	@Test
	public void aFailingTableUpgradeEndsItsTransaction() {
		SQLiteDatabase db = SQLiteDatabase.create(null);
		try {
			DatabaseUpgradeV3.upgrade(db, 4);
			fail("upgraded");
		} catch (SQLiteException expected) {
		}
		assertFalse(db.inTransaction());
		try {
			UserTableUpgrade.upgrade(db, 4);
			fail("upgraded");
		} catch (IllegalStateException expected) {
		}
		assertFalse(db.inTransaction());
	}

	/** Where in DatabaseManager the exception came from. */
	private static int at(Exception e) {
		StackTraceElement[] trace = e.getStackTrace();
		for (int i = 0; i < trace.length; i++) {
			if (trace[i].getClassName().equals(DatabaseManager.class.getName())) {
				return i;
			}
		}
		return 0;
	}
}
