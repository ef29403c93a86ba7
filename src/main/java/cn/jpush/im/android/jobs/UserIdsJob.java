package cn.jpush.im.android.jobs;

import java.util.List;

import cn.jpush.im.android.protocol.command.UserIdsCommand;

public final class UserIdsJob extends UserIdsCommand
{
  private int counter = 0;

  public UserIdsJob(long paramLong1, List<Long> paramList, long paramLong2, long paramLong3)
  {
    super(paramLong1, paramList, paramLong2, paramLong3);
  }
}
