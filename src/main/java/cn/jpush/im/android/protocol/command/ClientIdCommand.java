package cn.jpush.im.android.protocol.command;

import a.a.a.a.a.a_2;

import cn.jpush.im.android.proto.ImMessages2;

public class ClientIdCommand extends BaseCommand {
    @a_2
    long clientId;

    public ClientIdCommand(long clientId, long requestId, long timestamp) {
        this.type = 33;
        this.requestId = requestId;
        this.timestamp = timestamp;
        this.clientId = clientId;
    }

    public final long getClientId() {
        return this.clientId;
    }

    @Override
    final Packet buildPacket(long requestId, String sessionKey) {
        ImMessages2.Range body = ImMessages2.Range.newBuilder().setStart(this.clientId).build();
        Packet packet = new Packet(33, requestId, sessionKey, body);
        return packet;
    }
}
