/*
 * Type 6 command holding one user id, which Gson can see through @Expose and which is sent in the
 * timestamp field of a TimestampMessage.
 */
package cn.jpush.im.android.protocol.command;

import com.google.gson.annotations.Expose;

import cn.jpush.im.android.proto.ImMessages;

public final class UserIdCommand extends BaseCommand {
    @Expose
    long userId;

    public UserIdCommand(long userId, long requestId, long timestamp) {
        this.type = 6;
        this.requestId = requestId;
        this.timestamp = timestamp;
        this.userId = userId;
    }

    public final long getUserId() {
        return this.userId;
    }

    @Override
    final Packet buildPacket(long timestamp, String routingAddress) {
        // The builder is kept until the Packet call so that build runs only once everything is
        // set; here that is just the user id.
        ImMessages.TimestampMessage.TimestampBuilder body = ImMessages.TimestampMessage.newBuilder().setTimestamp(this.userId);
        return new Packet(6, timestamp, routingAddress, body.build());
    }
}
