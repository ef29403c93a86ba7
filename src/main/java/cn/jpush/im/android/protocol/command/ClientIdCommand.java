/*
 * Type 33 command holding one client id, which Gson can see through @Expose and which is sent as
 * the start field of a Range message.
 */
package cn.jpush.im.android.protocol.command;

import com.google.gson.annotations.Expose;

import cn.jpush.im.android.proto.ImMessages2;

public class ClientIdCommand extends BaseCommand {
    @Expose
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
    final Packet buildPacket(long timestamp, String routingAddress) {
        // Only start is set, so every other Range field keeps its proto default.
        ImMessages2.Range body = ImMessages2.Range.newBuilder().setStart(this.clientId).build();
        return new Packet(33, timestamp, routingAddress, body);
    }
}
