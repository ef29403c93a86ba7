package cn.jpush.im.android.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import cn.jpush.im.android.tasks.AsyncTask;
import cn.jpush.im.android.tasks.Continuation;

@RunWith(RobolectricTestRunner.class)
public class AsyncDatabaseTest {
	private AsyncDatabase db;

	/** A database of the test's own, opened the way DatabaseManager opens its own. */
	@Before
	public void open() {
		db = new DatabaseHelper(RuntimeEnvironment.getApplication(), "own.db") {
			@Override
			public void onDatabaseCreate(SQLiteDatabase d) {
				d.execSQL("CREATE TABLE notes (id INTEGER PRIMARY KEY, body TEXT)");
			}

			@Override
			public void onDatabaseUpgrade(SQLiteDatabase d, int o, int n) {
			}

			@Override
			public void onDatabaseDowngrade(SQLiteDatabase d, int o, int n) {
			}
		}.getConnection();
	}

	private static ContentValues note(long id, String body) {
		ContentValues cv = new ContentValues();
		cv.put("id", id);
		cv.put("body", body);
		return cv;
	}

	/** Waits for the task's chain to end and gives its result. */
	public static <T> T await(AsyncTask<T> task) throws InterruptedException {
		final CountDownLatch done = new CountDownLatch(1);
		task.continueWith(new Continuation<T, Void>() {
			@Override
			public Void then(AsyncTask<T> t) {
				done.countDown();
				return null;
			}
		});
		assertTrue(done.await(5, TimeUnit.SECONDS));
		return task.getResult();
	}

	private static String bodies(Cursor c) {
		StringBuilder sb = new StringBuilder();
		while (c.moveToNext()) {
			sb.append(c.getString(c.getColumnIndex("body"))).append(';');
		}
		c.close();
		return sb.toString();
	}

	@Test
	public void syncPrimitivesAndTransactions() {
		assertEquals(1L, db.insert("notes", note(1, "a")));
		assertEquals(-1L, db.insert("notes", note(1, "dup")));
		db.insert("notes", note(2, "b"));
		ContentValues cv = new ContentValues();
		cv.put("body", "B");
		assertTrue(db.update("notes", cv, "id = ?", new String[]{"2"}));
		assertFalse(db.update("notes", cv, "id = ?", new String[]{"9"}));
		assertEquals("a;B;", bodies(db.queryLimited("notes", null, null, null, "id", null)));
		assertEquals("B;", bodies(db.queryLimited("notes", null, null, null, "id DESC", "1")));
		assertTrue(db.delete("notes", "id = ?", new String[]{"1"}));
		assertEquals("B;", bodies(db.rawQuery("SELECT body FROM notes WHERE id > ?", new String[]{"0"})));

		db.beginTransaction();
		assertTrue(db.inTransaction());
		db.insert("notes", note(3, "c"));
		db.endTransaction();
		assertEquals("B;", bodies(db.rawQuery("SELECT body FROM notes", null)));
		db.beginTransaction();
		db.insert("notes", note(3, "c"));
		db.setTransactionSuccessful();
		db.endTransaction();
		assertEquals("B;c;", bodies(db.rawQuery("SELECT body FROM notes", null)));

		db.execSql("DELETE FROM notes");
		assertEquals("", bodies(db.rawQuery("SELECT body FROM notes", null)));
		db.close();
		assertFalse(db.isOpen());
	}

	@Test
	public void asyncPrimitivesRunInOrderAndGiveTheirResults() throws Exception {
		AsyncTask<Void> start = AsyncTask.forResult(null);
		AsyncTask<Long> first = db.insertAsync(start, "notes", note(1, "a"));
		db.insertAsync(start, "notes", note(2, "b"));
		ContentValues cv = new ContentValues();
		cv.put("body", "A");
		AsyncTask<Boolean> updated = db.updateAsync(start, "notes", cv, "id = ?", new String[]{"1"});
		assertEquals(Long.valueOf(1), await(first));
		assertEquals(Boolean.TRUE, await(updated));
		assertEquals("A;b;", bodies(await(db.queryAsync(start, "notes", null, null, null, null, null, "id", null))));
		assertEquals("b;", bodies(await(db.queryAsync(start, "notes", null, null, null, null, null, "id", "1 OFFSET 1"))));
		assertEquals(Boolean.TRUE, await(db.deleteAsync(start, "notes", "id = ?", new String[]{"2"})));
		assertEquals(Boolean.FALSE, await(db.deleteAsync(start, "notes", "id = ?", new String[]{"2"})));
		assertEquals("A;", bodies(await(db.rawQueryAsync(start, "SELECT body FROM notes", null))));
	}

	@Test
	public void aFailedStepEndsTheChainWithoutAResult() throws Exception {
		ContentValues cv = new ContentValues();
		cv.put("body", "x");
		assertNull(await(db.updateAsync(AsyncTask.<Void>forResult(null), "missing", cv, null, null)));
		assertNull(await(db.rawQueryAsync(AsyncTask.<Void>forResult(null), "SELECT * FROM missing", null)));
		assertEquals(Long.valueOf(5), await(db.insertAsync(AsyncTask.<Void>forResult(null), "notes", note(5, "after"))));
	}
}
