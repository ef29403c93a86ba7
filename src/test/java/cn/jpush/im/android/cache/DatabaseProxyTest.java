package cn.jpush.im.android.cache;

import static cn.jpush.im.android.database.AsyncDatabaseTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

import cn.jpush.im.android.SdkEnvironment;
import cn.jpush.im.android.SdkState;
import cn.jpush.im.android.conversation.InternalUserInfo;
import cn.jpush.im.android.database.DatabaseManager;
import cn.jpush.im.android.tasks.AsyncTask;

/** The caches' way to the signed-in user's database (the caches stop at their blank tables: ConversationImplTest). */
@RunWith(RobolectricTestRunner.class)
public class DatabaseProxyTest {

	@After
	public void reset() {
		SdkEnvironment.instance = null;
		SdkState.setUserId(0);
		UserCache.clearCache();
	}

	/** Signs user 42 in on a database left at the current version, with a table of the test's own. */
	private void signIn() {
		Context context = RuntimeEnvironment.getApplication();
		SQLiteDatabase d = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("42"), null);
		d.execSQL("CREATE TABLE notes (id INTEGER PRIMARY KEY, body TEXT)");
		d.setVersion(8);
		d.close();
		SdkEnvironment.init(context);
		SdkState.setUserId(42);
		DatabaseManager.switchUser(42, null);
	}

	private static ContentValues body(String body) {
		ContentValues cv = new ContentValues();
		cv.put("body", body);
		return cv;
	}

	private static int count() {
		Cursor c = DatabaseProxy.queryRows("SELECT COUNT(*) FROM notes", null);
		c.moveToFirst();
		int n = c.getInt(0);
		c.close();
		return n;
	}

	@Test
	public void beforeInitNothingReachesADatabase() throws Exception {
		assertNull(DatabaseProxy.query("notes", null, null, null, null, null));
		assertEquals(Long.valueOf(0), await(DatabaseProxy.insertAsync("notes", body("x"))));
		assertEquals(0L, DatabaseProxy.insert("notes", body("x")));
		assertFalse(DatabaseProxy.update("notes", body("x"), null, null));
		assertEquals(Boolean.FALSE, await(DatabaseProxy.deleteAsync("notes", null, null)));
	}

	@Test
	public void handsOnToTheSignedInUsersDatabase() throws Exception {
		signIn();
		assertEquals(1L, DatabaseProxy.insert("notes", body("a")));
		assertEquals(Long.valueOf(2), await(DatabaseProxy.insertAsync("notes", body("b"))));
		assertEquals(Boolean.TRUE, await(DatabaseProxy.updateAsync("notes", body("B"), "id = ?", new String[]{"2"})));
		Cursor c = DatabaseProxy.query("notes", new String[]{"body"}, "id = ?", new String[]{"2"}, null, null);
		assertTrue(c.moveToFirst());
		assertEquals("B", c.getString(0));
		c.close();
		assertEquals(Boolean.TRUE, await(DatabaseProxy.deleteAsync("notes", "id = ?", new String[]{"1"})));
		Cursor rows = await(DatabaseProxy.queryAsync("SELECT body FROM notes", null));
		assertEquals(1, rows.getCount());
		rows.close();
		DatabaseProxy.clearTable("DELETE FROM notes");
		assertEquals(0, count());
	}

	@Test
	public void aBatchIsOneTransactionEvenWhenItFails() throws Exception {
		signIn();
		new TransactionCall(new DatabaseProxy.VoidDbAction() {
			@Override
			public AsyncTask<Void> run() {
				DatabaseProxy.insert("notes", body("a"));
				DatabaseProxy.insert("notes", body("b"));
				return null;
			}
		}).call();
		try {
			new TransactionCall(new DatabaseProxy.VoidDbAction() {
				@Override
				public AsyncTask<Void> run() {
					DatabaseProxy.insert("notes", body("c"));
					throw new IllegalStateException("fails halfway");
				}
			}).call();
			fail();
		} catch (IllegalStateException expected) {
		}
		assertEquals(2, count());
		assertFalse(DatabaseManager.getInstance(null).acquireSession().inTransaction());
	}

	/** A user in the user cache (its table is blank, so no user comes from the database). */
	@SuppressWarnings("unchecked")
	private static InternalUserInfo cached(long id) throws Exception {
		Field users = UserCache.class.getDeclaredField("users");
		users.setAccessible(true);
		InternalUserInfo user = new InternalUserInfo();
		user.setUserId(id);
		((Map<Long, InternalUserInfo>) users.get(null)).put(id, user);
		return user;
	}

	@Test
	public void setFriendFlagAndSetNoDisturbEachMarkTheirOwnField() throws Exception {
		InternalUserInfo user = cached(7);
		UserCache.setFriendFlag(7, true);
		assertTrue(user.isFriend());
		assertEquals(0, user.getNoDisturb());
		user = cached(8);
		UserCache.setNoDisturb(8, true);
		assertEquals(1, user.getNoDisturb());
		assertFalse(user.isFriend());
	}
}
