package cn.jpush.im.android.jobs;

import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.protocol.command.NicknameCommand;

public final class NicknameJob extends NicknameCommand
{
  private int counter = 0;
  private Message message;

  public NicknameJob(long paramLong1, Message paramMessage, String paramString, long paramLong2, long paramLong3)
  {
    super(paramLong1, paramString, paramLong2, paramLong3);
    this.message = paramMessage;
  }

  public final Message getMessage()
  {
    return this.message;
  }
}
