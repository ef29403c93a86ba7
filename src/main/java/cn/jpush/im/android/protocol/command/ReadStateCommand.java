package cn.jpush.im.android.protocol.command;

import a.a.a.a.a.a_2;

import cn.jpush.im.android.proto.ImMessages2;

public class ReadStateCommand extends BaseCommand {
    @a_2
    long sequence;

    public ReadStateCommand(long sequence, long requestId, long timestamp) {
        this.type = 32;
        this.requestId = requestId;
        this.timestamp = timestamp;
        this.sequence = sequence;
    }

    public final long getSequence() {
        return this.sequence;
    }

    @Override
    final Packet buildPacket(long requestId, String sessionKey) {
        ImMessages2.Window2 body = ImMessages2.Window2.newBuilder().setLow(this.sequence).build();
        Packet packet = new Packet(32, requestId, sessionKey, body);
        return packet;
    }
}
