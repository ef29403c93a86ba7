package cn.jpush.im.android.cache;

import android.database.Cursor;
import cn.jpush.im.android.tasks.AsyncTask;
import cn.jpush.im.android.tasks.Continuation;

final class ConversationDao$3
  implements Continuation
{
  @Override
  public final Object then(AsyncTask paramAsyncTask)
    throws Exception
  {
    return ConversationDao.readTotalUnreadCount((Cursor)paramAsyncTask.getResult());
  }
}
