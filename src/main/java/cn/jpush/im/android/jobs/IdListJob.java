/*
 * Subclass of IdListCommand that passes the id list, request id and timestamp unchanged.
 */
package cn.jpush.im.android.jobs;

import java.util.List;

import cn.jpush.im.android.protocol.command.IdListCommand;

public final class IdListJob extends IdListCommand
{
  private int counter = 0;

  public IdListJob(List<Long> ids, long requestId, long timestamp)
  {
    super(ids, requestId, timestamp);
  }
}
