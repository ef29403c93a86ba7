/*
 * Type 35 command with no fields of its own; its packet body is an empty Offset message built
 * fresh on each call.
 */
package cn.jpush.im.android.protocol.command;

import cn.jpush.im.android.proto.ImMessages2;

public final class OffsetCommand extends BaseCommand {
    public OffsetCommand(long requestId, long timestamp) {
        this.type = 35;
        this.requestId = requestId;
        this.timestamp = timestamp;
    }

    @Override
    final Packet buildPacket(long timestamp, String routingAddress) {
        ImMessages2.Offset body = ImMessages2.Offset.newBuilder().build();
        return new Packet(35, timestamp, routingAddress, body);
    }
}
