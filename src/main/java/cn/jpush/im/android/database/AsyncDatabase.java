/*
 * Wraps one SQLiteDatabase with direct synchronous calls and task-returning versions of insert,
 * update, delete and query. Each async method chains onto a caller-supplied reader task and runs
 * the database work on serialExecutor, whose single thread runs those steps one at a time in
 * submission order. It then passes the result through a final step on sharedExecutor. Synchronous
 * methods run on the caller's thread and bypass both executors, and instances come only from open,
 * which fills the database field.
 */
package cn.jpush.im.android.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.jpush.im.android.tasks.AsyncTask;
import cn.jpush.im.android.tasks.Continuation;
import cn.jpush.im.android.tasks.ThreadPools;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public final class AsyncDatabase {
	 /**
	  * Single-thread pool shared by every instance, so async database steps from all wrappers
	  * never overlap; newFixedThreadPool returns a ThreadPoolExecutor, which clearQueues relies
	  * on.
	  */
	 public static final ExecutorService serialExecutor = Executors
	            .newFixedThreadPool(1);
	 /**
	  * Runs the last step of each async chain; clearQueues casts it to ThreadPoolExecutor, so any
	  * other executor type would throw ClassCastException there.
	  */
	 public static final ExecutorService sharedExecutor = ThreadPools.newExecutor();
	 /**
	  * Bit 0 selects a readable rather than a writable database in open.
	  */
	 private int readOnlyFlag   = 0;
	 
	 /**
	  * Set once by open; isOpen, endTransaction, inTransaction and close check it for null, while
	  * the other methods use it directly.
	  */
	 SQLiteDatabase database;
	 
	 private AsyncDatabase() {
	    }

	    static AsyncDatabase open(SQLiteOpenHelper helper) {

	        AsyncDatabase db = new AsyncDatabase();

	        // A freshly built instance still holds readOnlyFlag at 0, so this opens the writable
	        // database; only a set bit 0 would choose getReadableDatabase.
	        db.database = (db.readOnlyFlag & 1) == 1 ? helper
	                .getReadableDatabase() : helper.getWritableDatabase();

	        return db;
	    }

	    /**
	     * Drops tasks queued but not yet started on both executors; a task already running is not
	     * interrupted.
	     */
	    public static void clearQueues() {
	        ((ThreadPoolExecutor) sharedExecutor).getQueue().clear();
	        ((ThreadPoolExecutor) serialExecutor).getQueue().clear();
	    }

	    /**
	     * With CONFLICT_IGNORE a row that breaks a constraint is skipped and the call returns -1
	     * instead of throwing; otherwise the new row id comes back.
	     */
	    public final long insert(String table, ContentValues values) {
	        return this.database.insertWithOnConflict(table, null, values,
	                SQLiteDatabase.CONFLICT_IGNORE);
	    }

	    public final Cursor rawQuery(String sql, String[] selectionArgs) {
	        return this.database.rawQuery(sql, selectionArgs);
	    }

	    public final Cursor queryLimited(String table, String[] columns,
	            String selection, String[] selectionArgs, String orderBy,
	            String limit) {
	        // groupBy and having are always null here; a null limit picks the overload with no
	        // LIMIT clause.
	        if (limit != null)
	            return this.database.query(table, columns, selection,
	                    selectionArgs, null, null, orderBy, limit);
	        else
	            return this.database.query(table, columns, selection,
	                    selectionArgs, null, null, orderBy);
	    }

	    public final AsyncTask<Long> insertAsync(AsyncTask<Void> reader,
	            final String table, final ContentValues values) {
	        // The insert runs once reader finishes, on serialExecutor; the next step returns that
	        // task itself, so the resulting task carries the same row id or error, delivered
	        // through sharedExecutor.
	        return reader.continueWith(new Continuation() {
	            @SuppressWarnings("unused")
	            @Override
	            public final Object then(AsyncTask task) throws Exception {
	                return database.insertWithOnConflict(table, null, values,
	                        SQLiteDatabase.CONFLICT_IGNORE);
	            }
	        }, serialExecutor).continueWithTask(new Continuation() {
	            @Override
	            public final Object then(AsyncTask task) throws Exception {
	                return task;
	            }
	        }, sharedExecutor);

	    }

	    public final AsyncTask<Boolean> updateAsync(AsyncTask<Void> reader,
	            final String table, final ContentValues values,
	            final String selection, final String[] selectionArgs) {
	        return reader.continueWith(new Continuation() {
	            @SuppressWarnings("unused")
	            @Override
	            public final Object then(AsyncTask task) throws Exception {
	                return database.update(table, values, selection,
	                        selectionArgs);
	            }
	        }, serialExecutor).continueWithTask(new Continuation() {
	            @Override
	            public final Object then(AsyncTask task) throws Exception {
	                // Turns the affected-row count into a flag: 3 rows updated gives true, 0 gives
	                // false.
	                return AsyncTask.forResult(((Integer) task.getResult()).intValue() > 0);
	            }
	        }, sharedExecutor);
	    }

	    public final AsyncTask<Cursor> queryAsync(AsyncTask<Void> reader,
	            final String table, final String[] columns,
	            final String selection, final String[] selectionArgs,
	            final String groupBy, final String having, final String orderBy,
	            final String limit) {
	        return reader.continueWith(new Continuation() {

	            @SuppressWarnings("unused")
	            @Override
	            public final Object then(AsyncTask task) throws Exception {
	                if (limit != null)
	                    return database.query(table, columns, selection,
	                            selectionArgs, groupBy, having, orderBy, limit);
	                else
	                    return database.query(table, columns, selection,
	                            selectionArgs, groupBy, having, orderBy);
	            }
	        }, serialExecutor).continueWith(new Continuation() {
	            @SuppressWarnings("unused")
	            @Override
	            public final Object then(AsyncTask task) throws Exception {
	                // Runs on serialExecutor right after the query on the same thread; getCount
	                // makes an Android SQLite cursor actually execute and fill its first window,
	                // so that cost is paid here instead of by the reader of the cursor.
	                Cursor c = ExecutorCursor.wrap((Cursor) task.getResult(), serialExecutor);

	                c.getCount(); 

	                return c;
	            }
	        }, serialExecutor).continueWithTask(new Continuation() {
	            @Override
	            public final Object then(AsyncTask task) throws Exception {
	                return task;
	            }
	        }, sharedExecutor);
	    }

	    public final AsyncTask<Cursor> rawQueryAsync(AsyncTask<Void> reader,
	            final String sql, final String[] selectionArgs) {
	        return reader.continueWith(new Continuation() {
	            @SuppressWarnings("unused")
	            @Override
	            public final Object then(AsyncTask task) throws Exception {
	                // Same three-step chain as queryAsync, with the SQL text and its bound
	                // arguments passed straight to rawQuery.
	                return AsyncDatabase.this.database.rawQuery(sql,
	                        selectionArgs);
	            }
	        }, serialExecutor).continueWith(new Continuation() {
	            @SuppressWarnings("unused")
	            @Override
	            public final Object then(AsyncTask task) throws Exception {
	                Cursor c = ExecutorCursor.wrap((Cursor) task.getResult(), serialExecutor);

	                c.getCount(); 

	                return c;
	            }
	        }, serialExecutor).continueWithTask(new Continuation() {
	            @Override
	            public final Object then(AsyncTask task) throws Exception {
	                return task;
	            }
	        }, sharedExecutor);
	    }

	    public final void execSql(String sql) {
	        this.database.execSQL(sql);
	    }

	    public final boolean isOpen() {
	        return this.database != null && this.database.isOpen();
	    }

	    public final boolean update(String table, ContentValues values,
	            String where, String[] whereArgs) {
	        // True when at least one row was changed; a match of 0 rows gives false.
	        return this.database.update(table, values, where, whereArgs) > 0;
	    }

	    public final boolean delete(String table, String whereClause,
	            String[] selectionArgs) {
	        return this.database.delete(table, whereClause, selectionArgs) > 0;
	    }

	    public final AsyncTask<Boolean> deleteAsync(AsyncTask<Void> reader,
	            final String table, final String selection,
	            final String[] selectionArgs) {
	        return reader.continueWith(new Continuation() {
	            @SuppressWarnings("unused")
	            @Override
	            public final Object then(AsyncTask task) throws Exception {
	                return database.delete(table, selection, selectionArgs);
	            }
	        }, serialExecutor).continueWithTask(new Continuation() {
	            @Override
	            public final Object then(AsyncTask task) throws Exception {
	                // As in updateAsync, a deleted-row count above 0 becomes true.
	                return AsyncTask.forResult(((Integer) task.getResult()).intValue() > 0);
	            }
	        }, sharedExecutor);
	    }

	    /**
	     * Transaction calls run on the caller's thread, not on serialExecutor; begin,
	     * setTransactionSuccessful and end must come in that order on one thread for the work to
	     * commit.
	     */
	    public final void beginTransaction() {
	        this.database.beginTransaction();
	    }

	    public final void setTransactionSuccessful() {
	        this.database.setTransactionSuccessful();
	    }

	    public final void endTransaction() {
	        // The null check lets cleanup code, such as a finally block, call this even when the
	        // handle was never set.
	        if (this.database != null)
	            this.database.endTransaction();
	    }

	    public final boolean inTransaction() {
	        return this.database != null && this.database.inTransaction();
	    }

	    public final void close() {
	        if (this.database != null)
	            this.database.close();
	    }
}
