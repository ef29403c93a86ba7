/*
 * Subclass of StatusCommand that passes the status, request id and timestamp unchanged.
 */
package cn.jpush.im.android.jobs;

import cn.jpush.im.android.protocol.command.StatusCommand;

public final class StatusJob extends StatusCommand
{
  private int counter = 0;

  public StatusJob(long status, long requestId, long timestamp)
  {
    super(status, requestId, timestamp);
  }
}
