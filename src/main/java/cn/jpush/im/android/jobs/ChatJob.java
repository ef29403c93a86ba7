package cn.jpush.im.android.jobs;

import cn.jpush.im.android.protocol.command.ChatCommand;

public final class ChatJob extends ChatCommand
{
  private int counter = 0;

  public ChatJob(long paramLong1, String paramString1, String paramString2, long paramLong2, long paramLong3)
  {
    super(paramLong1, paramString1, paramString2, paramLong2, paramLong3);
  }
}
