/*
 * Subclass of DeleteCommand that passes its three arguments unchanged.
 */
package cn.jpush.im.android.jobs;

import cn.jpush.im.android.protocol.command.DeleteCommand;

public final class DeleteJob extends DeleteCommand
{
  public DeleteJob(long messageId, long requestId, long timestamp)
  {
    super(messageId, requestId, timestamp);
  }
}
