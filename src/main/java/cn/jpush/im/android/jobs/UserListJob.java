/*
 * Subclass of UserListCommand that passes the user id list, request id and timestamp unchanged.
 */
package cn.jpush.im.android.jobs;

import java.util.List;

import cn.jpush.im.android.protocol.command.UserListCommand;

public final class UserListJob extends UserListCommand
{
  private int counter = 0;

  public UserListJob(List<Long> userIds, long requestId, long timestamp)
  {
    super(userIds, requestId, timestamp);
  }
}
