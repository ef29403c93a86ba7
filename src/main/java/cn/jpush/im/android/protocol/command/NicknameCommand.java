/*
 * Type 4 command carrying a user id and an optional nickname. The user id goes into a Session's
 * token, and the nickname is nested in an Endpoints message under host.
 */
package cn.jpush.im.android.protocol.command;

import com.google.gson.annotations.Expose;
import a.a.b.a.b_2;

import cn.jpush.im.android.proto.ImMessages2;

public class NicknameCommand extends BaseCommand {
    @Expose
    String nickname;
    @Expose
    long userId;

    public NicknameCommand(long userId, String nickname, long requestId, long timestamp) {
        this.type = 4;
        this.requestId = requestId;
        this.timestamp = timestamp;
        this.userId = userId;
        this.nickname = nickname;
    }

    @Override
    final Packet buildPacket(long timestamp, String routingAddress) {
        ImMessages2.Session.Builder body = ImMessages2.Session.newBuilder().setToken(this.userId);
        // The Endpoints sub-message is built only for a non-null nickname, so a null nickname
        // sends a Session with just the token set.
        if (this.nickname != null) {
            ImMessages2.Endpoints.Builder endpoint = ImMessages2.Endpoints.newBuilder();
            endpoint.setAlias(b_2.a(this.nickname));
            body.setHost(endpoint.build());
        }

        return new Packet(4, timestamp, routingAddress, body.build());
    }
}
