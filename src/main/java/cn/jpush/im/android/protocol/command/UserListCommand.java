/*
 * Type 18 command holding a list of user ids, which Gson can see through @Expose and which is sent
 * as the values of a LongArrayMessage.
 */
package cn.jpush.im.android.protocol.command;

import com.google.gson.annotations.Expose;

import cn.jpush.im.android.proto.ImMessages;

import java.util.List;

public class UserListCommand extends BaseCommand {
    @Expose
    List<Long> userIds;

    public UserListCommand(List<Long> userIds, long requestId, long timestamp) {
        this.type = 18;
        this.requestId = requestId;
        this.timestamp = timestamp;
        this.userIds = userIds;
    }

    @Override
    final Packet buildPacket(long timestamp, String routingAddress) {
        // The values are added in list order with no separate count; an empty list produces a
        // message with no values.
        ImMessages.LongArrayMessage body = ImMessages.LongArrayMessage.newBuilder().addAllValues(this.userIds).build();
        return new Packet(18, timestamp, routingAddress, body);
    }

    public final List<Long> getUserIds() {
        return this.userIds;
    }
}
