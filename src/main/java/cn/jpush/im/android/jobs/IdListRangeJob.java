package cn.jpush.im.android.jobs;

import java.util.List;

import cn.jpush.im.android.protocol.command.UserListCommand;

public final class IdListRangeJob extends UserListCommand
{
  private int counter = 0;

  public IdListRangeJob(List<Long> paramList, long paramLong1, long paramLong2)
  {
    super(paramList, paramLong1, paramLong2);
  }
}
