/*
 * Type 36 command with no fields of its own; its packet body is an empty Position message, so only
 * the type, request id and timestamp distinguish it.
 */
package cn.jpush.im.android.protocol.command;

import cn.jpush.im.android.proto.ImMessages2;

public final class ClearCommand extends BaseCommand {
    public ClearCommand(long requestId, long timestamp) {
        this.type = 36;
        this.requestId = requestId;
        this.timestamp = timestamp;
    }

    @Override
    final Packet buildPacket(long timestamp, String routingAddress) {
        ImMessages2.Position body = ImMessages2.Position.newBuilder().build();
        return new Packet(36, timestamp, routingAddress, body);
    }
}
