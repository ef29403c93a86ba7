/*
 * Type 9 command holding one long status, which Gson can see through @Expose and which is sent as
 * the timestamp field of a Stamp message.
 */
package cn.jpush.im.android.protocol.command;

import com.google.gson.annotations.Expose;

import cn.jpush.im.android.proto.Messages;

public class StatusCommand extends BaseCommand {
    @Expose
    long status;

    public StatusCommand(long status, long requestId, long timestamp) {
        this.type = 9;
        this.requestId = requestId;
        this.timestamp = timestamp;
        this.status = status;
    }

    public final long getStatus() {
        return this.status;
    }

    @Override
    final Packet buildPacket(long timestamp, String routingAddress) {
        // The status value reuses the Stamp's timestamp field; no other field is set.
        Messages.Stamp body = Messages.Stamp.newBuilder().setTimestamp(this.status).build();
        return new Packet(9, timestamp, routingAddress, body);
    }
}
