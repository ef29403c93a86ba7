/*
 * Subclass of ClientIdCommand that passes its three arguments unchanged.
 */
package cn.jpush.im.android.jobs;

import cn.jpush.im.android.protocol.command.ClientIdCommand;

public final class ClientIdJob extends ClientIdCommand
{
  public ClientIdJob(long clientId, long requestId, long timestamp)
  {
    super(clientId, requestId, timestamp);
  }
}
