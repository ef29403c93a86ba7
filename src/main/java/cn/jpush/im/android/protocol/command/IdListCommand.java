/*
 * Type 19 command holding a list of ids, which Gson can see through @Expose and which is sent as
 * the values of a LongListMessage.
 */
package cn.jpush.im.android.protocol.command;

import com.google.gson.annotations.Expose;

import cn.jpush.im.android.proto.ImMessages;

import java.util.List;

public class IdListCommand extends BaseCommand {
    @Expose
    List<Long> ids;

    public IdListCommand(List<Long> ids, long requestId, long timestamp) {
        this.type = 19;
        this.requestId = requestId;
        this.timestamp = timestamp;
        this.ids = ids;
    }

    @Override
    final Packet buildPacket(long timestamp, String routingAddress) {
        // The ids are added in list order with no count field; an empty list yields a message with
        // no values.
        ImMessages.LongListMessage body = ImMessages.LongListMessage.newBuilder().addAllValues(this.ids).build();
        return new Packet(19, timestamp, routingAddress, body);
    }

    public final List<Long> getIds() {
        return this.ids;
    }
}
