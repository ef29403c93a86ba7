/*
 * Runs a VoidDbAction inside a transaction on the session from DatabaseManager, and always returns
 * null.
 */
package cn.jpush.im.android.cache;

import java.util.concurrent.Callable;

import cn.jpush.im.android.ImApplication;
import cn.jpush.im.android.database.AsyncDatabase;
import cn.jpush.im.android.database.DatabaseManager;

final class TransactionCall
  implements Callable
{
  final DatabaseProxy.VoidDbAction action;

  TransactionCall(DatabaseProxy.VoidDbAction paramVoidDbAction)
  {
    this.action = paramVoidDbAction;
  }

  @Override
  public final Object call()
    throws Exception
  {
    AsyncDatabase database = DatabaseManager.getInstance(ImApplication.appContext).acquireSession();
    database.beginTransaction();
    try
    {
      this.action.run();
      // Reached only when run returns normally; an exception skips it, so the transaction ends
      // without being marked successful.
      database.setTransactionSuccessful();
    }
    finally
    {
      // The finally block ends the transaction on both paths and still lets an exception from run
      // propagate to the caller.
      database.endTransaction();
    }
    return null;
  }
}
