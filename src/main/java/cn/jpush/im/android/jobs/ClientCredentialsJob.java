/*
 * Subclass of ClientCredentialsCommand that passes the username, password, request id and
 * timestamp unchanged.
 */
package cn.jpush.im.android.jobs;

import cn.jpush.im.android.protocol.command.ClientCredentialsCommand;

public final class ClientCredentialsJob extends ClientCredentialsCommand
{
  private int counter = 0;

  public ClientCredentialsJob(String username, String password, long requestId, long timestamp)
  {
    super(username, password, requestId, timestamp);
  }
}
