/*
 * Type 32 command holding one sequence value, which Gson can see through @Expose and which is sent
 * as the low field of a Window message.
 */
package cn.jpush.im.android.protocol.command;

import com.google.gson.annotations.Expose;

import cn.jpush.im.android.proto.ImMessages2;

public class ReadStateCommand extends BaseCommand {
    @Expose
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
    final Packet buildPacket(long timestamp, String routingAddress) {
        // Only low is set, so the Window's other fields keep their defaults.
        ImMessages2.Window body = ImMessages2.Window.newBuilder().setLow(this.sequence).build();
        return new Packet(32, timestamp, routingAddress, body);
    }
}
