/*
 * Type 31 command holding one target id, which Gson can see through @Expose and which is sent as
 * the begin field of a Span message.
 */
package cn.jpush.im.android.protocol.command;

import com.google.gson.annotations.Expose;

import cn.jpush.im.android.proto.ImMessages2;

public class TargetIdCommand extends BaseCommand {
    @Expose
    long targetId;

    public TargetIdCommand(long targetId, long requestId, long timestamp) {
        this.type = 31;
        this.requestId = requestId;
        this.timestamp = timestamp;
        this.targetId = targetId;
    }

    public final long getTargetId() {
        return this.targetId;
    }

    @Override
    final Packet buildPacket(long timestamp, String routingAddress) {
        // Only begin is set, so the Span's other fields keep their proto defaults.
        ImMessages2.Span body = ImMessages2.Span.newBuilder().setBegin(this.targetId).build();
        return new Packet(31, timestamp, routingAddress, body);
    }
}
