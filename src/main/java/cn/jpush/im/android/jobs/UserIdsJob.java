/*
 * Subclass of UserIdsCommand that passes the group id, user ids, request id and timestamp
 * unchanged.
 */
package cn.jpush.im.android.jobs;

import java.util.List;

import cn.jpush.im.android.protocol.command.UserIdsCommand;

public final class UserIdsJob extends UserIdsCommand
{
  private int counter = 0;

  public UserIdsJob(long groupId, List<Long> userIds, long requestId, long timestamp)
  {
    super(groupId, userIds, requestId, timestamp);
  }
}
