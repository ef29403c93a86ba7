/*
 * Type 8 command that carries a username and password, with platform fixed at 1 and version at 3,
 * into a Messages.Packet body. Gson sees the four exposed fields, and buildPacket maps them onto
 * the proto's size, flags, header and body fields.
 */
package cn.jpush.im.android.protocol.command;

import com.google.gson.annotations.Expose;
import a.a.b.a.b_2;

import cn.jpush.im.android.proto.Messages;

public class ClientCredentialsCommand extends BaseCommand {
    @Expose
    String password;
    @Expose
    int platform;
    @Expose
    String username;
    @Expose
    int version;

    public ClientCredentialsCommand(String username, String password, long requestId, long timestamp) {
        this.type = 8;
        this.requestId = requestId;
        this.timestamp = timestamp;
        this.username = username;
        this.password = password;
        this.platform = 1;
        this.version = 3;
    }

    @Override
    protected final Packet buildPacket(long timestamp, String routingAddress) {
        // Platform goes into size and version into flags. A null username or password leaves the
        // matching header or body field unset instead of failing.
        Messages.Packet.Builder body = Messages.Packet.newBuilder().setSize(this.platform).setFlags(this.version);
        if (this.username != null) {
            body.setHeader(b_2.a(this.username));
        }

        if (this.password != null) {
            body.setBody(b_2.a(this.password));
        }

        return new Packet(8, timestamp, routingAddress, body.build());
    }

    public final String getUsername() {
        return this.username;
    }

    public final String getPassword() {
        return this.password;
    }

    public final int getPlatform() {
        return this.platform;
    }

    public final int getVersion() {
        return this.version;
    }
}
