/*
 * Maps the Long row id from an asynchronous insert to a Boolean success flag.
 */
package cn.jpush.im.android.cache;

import cn.jpush.im.android.tasks.AsyncTask;
import cn.jpush.im.android.tasks.Continuation;

final class ConversationInsertCheck
  implements Continuation
{
  final ConversationUpsert parent;

  ConversationInsertCheck(ConversationUpsert parent)
  {
    this.parent = parent;
  }

  @Override
  public final Object then(AsyncTask paramAsyncTask)
    throws Exception
  {
    // True only for ids above zero. DatabaseProxy.insertAsync completes with 0 when its
    // initialization check fails, so that case yields false. A null result would throw on
    // unboxing.
    return Boolean.valueOf(((Long)paramAsyncTask.getResult()).longValue() > 0L);
  }
}
