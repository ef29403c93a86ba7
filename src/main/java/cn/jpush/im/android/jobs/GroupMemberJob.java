/*
 * Subclass of GroupMemberCommand that passes the group id, member ids, request id and timestamp
 * unchanged.
 */
package cn.jpush.im.android.jobs;

import java.util.List;

import cn.jpush.im.android.protocol.command.GroupMemberCommand;

public final class GroupMemberJob extends GroupMemberCommand
{
  private int counter = 0;

  public GroupMemberJob(long groupId, List<Long> memberIds, long requestId, long timestamp)
  {
    super(groupId, memberIds, requestId, timestamp);
  }
}
