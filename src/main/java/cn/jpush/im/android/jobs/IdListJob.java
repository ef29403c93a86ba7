package cn.jpush.im.android.jobs;

import java.util.List;

import cn.jpush.im.android.protocol.command.IdListCommand;

public final class IdListJob extends IdListCommand
{
  private int counter = 0;

  public IdListJob(List<Long> paramList, long paramLong1, long paramLong2)
  {
    super(paramList, paramLong1, paramLong2);
  }
}
