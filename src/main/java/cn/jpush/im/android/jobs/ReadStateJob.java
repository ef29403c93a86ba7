package cn.jpush.im.android.jobs;

import cn.jpush.im.android.protocol.command.ReadStateCommand;

public final class ReadStateJob extends ReadStateCommand
{
  public ReadStateJob(long paramLong1, long paramLong2, long paramLong3)
  {
    super(paramLong1, paramLong2, paramLong3);
  }
}
