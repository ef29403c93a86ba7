package cn.jpush.im.android.jobs;

import cn.jpush.im.android.protocol.command.ClientCredentialsCommand;

public final class ClientCredentialsJob extends ClientCredentialsCommand
{
  private int counter = 0;

  public ClientCredentialsJob(String paramString1, String paramString2, long paramLong1, long paramLong2)
  {
    super(paramString1, paramString2, paramLong1, paramLong2);
  }
}
