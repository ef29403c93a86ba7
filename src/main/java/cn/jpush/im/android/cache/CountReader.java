/*
 * Passes the Cursor from an earlier query task to ConversationDao.readCount and returns its value.
 * A null cursor, as queryAsync gives before initialization, is passed on as is.
 */
package cn.jpush.im.android.cache;

import android.database.Cursor;
import cn.jpush.im.android.tasks.AsyncTask;
import cn.jpush.im.android.tasks.Continuation;

final class CountReader
  implements Continuation
{
  @Override
  public final Object then(AsyncTask paramAsyncTask)
    throws Exception
  {
    return ConversationDao.readCount((Cursor)paramAsyncTask.getResult());
  }
}
