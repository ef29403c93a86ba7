package cn.jpush.im.android.cache;

import cn.jpush.im.android.tasks.AsyncTask;
import cn.jpush.im.android.tasks.Continuation;

final class ConversationDao$5$1
  implements Continuation
{
  final ConversationDao$5 parent;

  ConversationDao$5$1(ConversationDao$5 paramConversationDao5)
  {
    this.parent = paramConversationDao5;
  }

  @Override
  public final Object then(AsyncTask paramAsyncTask)
    throws Exception
  {
    return Boolean.valueOf(((Long)paramAsyncTask.getResult()).longValue() > 0L);
  }
}
