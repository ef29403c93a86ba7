package cn.jpush.im.android.jobs;

import cn.jpush.im.android.protocol.command.ClientIdCommand;

public final class ClientIdJob extends ClientIdCommand
{
  public ClientIdJob(long paramLong1, long paramLong2, long paramLong3)
  {
    super(paramLong1, paramLong2, paramLong3);
  }
}
