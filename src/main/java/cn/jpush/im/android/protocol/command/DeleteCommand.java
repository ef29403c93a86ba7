/*
 * Type 34 command holding one message id, which Gson can see through @Expose and which is sent as
 * the from field of an Interval message.
 */
package cn.jpush.im.android.protocol.command;

import com.google.gson.annotations.Expose;

import cn.jpush.im.android.proto.ImMessages2;

public class DeleteCommand extends BaseCommand {
    @Expose
    long messageId;

    public DeleteCommand(long messageId, long requestId, long timestamp) {
        this.type = 34;
        this.requestId = requestId;
        this.timestamp = timestamp;
        this.messageId = messageId;
    }

    public final long getMessageId() {
        return this.messageId;
    }

    @Override
    final Packet buildPacket(long timestamp, String routingAddress) {
        // Only from is filled, so for messageId 42 the body is an Interval with from 42 and all
        // other fields at their defaults.
        ImMessages2.Interval body = ImMessages2.Interval.newBuilder().setFrom(this.messageId).build();
        return new Packet(34, timestamp, routingAddress, body);
    }
}
