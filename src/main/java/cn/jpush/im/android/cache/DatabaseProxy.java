/*
 * Static gateway to the database session. Every method first calls
 * CallbackDispatcher.checkInitialized with a prefix from strings, usually joined with the table
 * name. If that check fails, the method returns a neutral value without touching the database:
 * null, 0, false, or a completed task holding one of these. If the check passes, it gets
 * DatabaseManager for ImApplication.appContext, acquires a session and forwards the arguments
 * unchanged. The async variants give the session a completed task as the starting point to chain
 * on.
 */
package cn.jpush.im.android.cache;

import android.content.ContentValues;
import android.database.Cursor;

import cn.jpush.im.android.ImApplication;
import cn.jpush.im.android.tasks.AsyncTask;
import cn.jpush.im.android.database.DatabaseManager;
import cn.jpush.im.android.utils.CallbackDispatcher;

public final class DatabaseProxy
{
  /**
   * Eight prefixes, one per operation kind, filled by the static block below. Both raw query
   * methods share index 0, and both delete methods share index 3.
   */
  private static final String[] strings;

  /**
   * Returns null when uninitialized, so callers must null-check the cursor. orderBy and limit
   * reach queryLimited as given.
   */
  public static Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String orderBy, String limit)
  {
    if (!CallbackDispatcher.checkInitialized(strings[6] + table))
      return null;
    return DatabaseManager.getInstance(ImApplication.appContext).acquireSession().queryLimited(table, columns, selection, selectionArgs, orderBy, limit);
  }

  /**
   * Completes with 0 rather than failing when uninitialized, which ConversationInsertCheck reads
   * as false.
   */
  protected static AsyncTask<Long> insertAsync(String table, ContentValues values)
  {
    if (!CallbackDispatcher.checkInitialized(strings[4] + table))
      return AsyncTask.forResult(Long.valueOf(0L));
    return DatabaseManager.getInstance(ImApplication.appContext).acquireSession().insertAsync(AsyncTask.forResult(null), table, values);
  }

  /**
   * Returns 0 when uninitialized; otherwise it returns whatever the session's insert returns.
   */
  public static long insert(String table, ContentValues values)
  {
    if (!CallbackDispatcher.checkInitialized(strings[2] + table))
      return 0L;
    return DatabaseManager.getInstance(ImApplication.appContext).acquireSession().insert(table, values);
  }

  /**
   * Completes with false when uninitialized, which matches the Boolean that ConversationUpsert's
   * callers expect.
   */
  public static AsyncTask<Boolean> updateAsync(String table, ContentValues values, String selection, String[] selectionArgs)
  {
    if (!CallbackDispatcher.checkInitialized(strings[7] + table))
      return AsyncTask.forResult(Boolean.valueOf(false));
    return DatabaseManager.getInstance(ImApplication.appContext).acquireSession().updateAsync(AsyncTask.forResult(null), table, values, selection, selectionArgs);
  }

  /**
   * Runs raw SQL with bound arguments. The check message has no table appended because only SQL
   * text is passed.
   */
  public static Cursor queryRows(String sql, String[] selectionArgs)
  {
    if (!CallbackDispatcher.checkInitialized(strings[0]))
      return null;
    return DatabaseManager.getInstance(ImApplication.appContext).acquireSession().rawQuery(sql, selectionArgs);
  }

  /**
   * Returns false when uninitialized, without running the update.
   */
  public static boolean update(String table, ContentValues values, String selection, String[] selectionArgs)
  {
    if (!CallbackDispatcher.checkInitialized(strings[1] + table))
      return false;
    return DatabaseManager.getInstance(ImApplication.appContext).acquireSession().update(table, values, selection, selectionArgs);
  }

  public static boolean delete(String table, String selection, String[] selectionArgs)
  {
    if (!CallbackDispatcher.checkInitialized(strings[3] + table))
      return false;
    return DatabaseManager.getInstance(ImApplication.appContext).acquireSession().delete(table, selection, selectionArgs);
  }

  /**
   * Uses the same check prefix as delete, and completes with false instead of running when the
   * check fails.
   */
  public static AsyncTask<Boolean> deleteAsync(String table, String selection, String[] selectionArgs)
  {
    if (!CallbackDispatcher.checkInitialized(strings[3] + table))
      return AsyncTask.forResult(Boolean.valueOf(false));
    return DatabaseManager.getInstance(ImApplication.appContext).acquireSession().deleteAsync(AsyncTask.forResult(null), table, selection, selectionArgs);
  }

  /**
   * Completes with a null Cursor when uninitialized, which CountReader then passes to readCount.
   */
  public static AsyncTask<Cursor> queryAsync(String sql, String[] selectionArgs)
  {
    if (!CallbackDispatcher.checkInitialized(strings[0]))
      return AsyncTask.forResult(null);
    return DatabaseManager.getInstance(ImApplication.appContext).acquireSession().rawQueryAsync(AsyncTask.forResult(null), sql, selectionArgs);
  }

  /**
   * Despite its name, it executes any SQL text passed in. When the check fails it does nothing,
   * and the caller has no result to tell it so.
   */
  public static void clearTable(String sql)
  {
    if (CallbackDispatcher.checkInitialized(strings[5]))
      DatabaseManager.getInstance(ImApplication.appContext).acquireSession().execSql(sql);
  }

  /**
   * The static initializer runs on first use of the class, before any method reads strings. Each
   * character is XORed with one of five keys chosen by its index modulo 5.
   */
  static
  {
    // Decode the obfuscated string table
    String[] encoded = { "", "", "", "", "", "", "", "" };
    String[] decoded = new String[encoded.length];
    for (int i = 0; i < encoded.length; i++)
    {
      char[] chars = encoded[i].toCharArray();
      int length = chars.length;
      int index = 0;
      while (index < length)
      {
        char ch = chars[index];
        int key;
        switch (index % 5)
        {
        case 0:
          key = 78;
          break;
        case 1:
          key = 103;
          break;
        case 2:
          key = 127;
          break;
        case 3:
          key = 53;
          break;
        default:
          key = 70;
          break;
        }
        chars[index] = ((char)(key ^ ch));
        index++;
      }
      decoded[i] = new String(chars).intern();
    }
    strings = decoded;
  }

  /**
   * A unit of database work returning an AsyncTask; TransactionCall runs one inside a transaction.
   */
  public static abstract interface VoidDbAction
  {
    public abstract AsyncTask<Void> run();
  }
}
