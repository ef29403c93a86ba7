package cn.jpush.im.android.cache;

import android.content.ContentValues;
import android.database.Cursor;

import cn.jpush.im.android.ImApplication;
import cn.jpush.im.android.tasks.AsyncTask;
import cn.jpush.im.android.database.DatabaseManager;
import cn.jpush.im.android.utils.CallbackDispatcher;

public final class DatabaseProxy
{
  private static final String[] strings;

  public static Cursor query(String paramString1, String[] paramArrayOfString1, String paramString2, String[] paramArrayOfString2, String paramString3, String paramString4)
  {
    if (!CallbackDispatcher.checkInitialized(strings[6] + paramString1))
      return null;
    return DatabaseManager.getInstance(ImApplication.appContext).acquireSession().queryLimited(paramString1, paramArrayOfString1, paramString2, paramArrayOfString2, paramString3, paramString4);
  }

  protected static AsyncTask<Long> insertAsync(String paramString, ContentValues paramContentValues)
  {
    if (!CallbackDispatcher.checkInitialized(strings[4] + paramString))
      return AsyncTask.forResult(Long.valueOf(0L));
    return DatabaseManager.getInstance(ImApplication.appContext).acquireSession().insertAsync(AsyncTask.forResult(null), paramString, paramContentValues);
  }

  public static long insert(String paramString, ContentValues paramContentValues)
  {
    if (!CallbackDispatcher.checkInitialized(strings[2] + paramString))
      return 0L;
    return DatabaseManager.getInstance(ImApplication.appContext).acquireSession().insert(paramString, paramContentValues);
  }

  public static AsyncTask<Boolean> updateAsync(String paramString1, ContentValues paramContentValues, String paramString2, String[] paramArrayOfString)
  {
    if (!CallbackDispatcher.checkInitialized(strings[7] + paramString1))
      return AsyncTask.forResult(Boolean.valueOf(false));
    return DatabaseManager.getInstance(ImApplication.appContext).acquireSession().updateAsync(AsyncTask.forResult(null), paramString1, paramContentValues, paramString2, paramArrayOfString);
  }

  public static Cursor queryRows(String paramString, String[] paramArrayOfString)
  {
    if (!CallbackDispatcher.checkInitialized(strings[0]))
      return null;
    return DatabaseManager.getInstance(ImApplication.appContext).acquireSession().rawQuery(paramString, paramArrayOfString);
  }

  public static boolean update(String paramString1, ContentValues paramContentValues, String paramString2, String[] paramArrayOfString)
  {
    if (!CallbackDispatcher.checkInitialized(strings[1] + paramString1))
      return false;
    return DatabaseManager.getInstance(ImApplication.appContext).acquireSession().update(paramString1, paramContentValues, paramString2, paramArrayOfString);
  }

  public static boolean delete(String paramString1, String paramString2, String[] paramArrayOfString)
  {
    if (!CallbackDispatcher.checkInitialized(strings[3] + paramString1))
      return false;
    return DatabaseManager.getInstance(ImApplication.appContext).acquireSession().delete(paramString1, paramString2, paramArrayOfString);
  }

  public static AsyncTask<Boolean> deleteAsync(String paramString1, String paramString2, String[] paramArrayOfString)
  {
    if (!CallbackDispatcher.checkInitialized(strings[3] + paramString1))
      return AsyncTask.forResult(Boolean.valueOf(false));
    return DatabaseManager.getInstance(ImApplication.appContext).acquireSession().deleteAsync(AsyncTask.forResult(null), paramString1, paramString2, paramArrayOfString);
  }

  public static AsyncTask<Cursor> queryAsync(String paramString, String[] paramArrayOfString)
  {
    if (!CallbackDispatcher.checkInitialized(strings[0]))
      return AsyncTask.forResult(null);
    return DatabaseManager.getInstance(ImApplication.appContext).acquireSession().rawQueryAsync(AsyncTask.forResult(null), paramString, paramArrayOfString);
  }

  public static void clearTable(String paramString)
  {
    if (CallbackDispatcher.checkInitialized(strings[5]))
      DatabaseManager.getInstance(ImApplication.appContext).acquireSession().execSql(paramString);
  }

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

  public static abstract interface VoidDbAction
  {
    public abstract AsyncTask<Void> run();
  }
}
