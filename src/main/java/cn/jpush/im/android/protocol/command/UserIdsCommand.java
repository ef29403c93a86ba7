/*
 * Type 11 command pairing a group id with a list of user ids, sent as a TimedIds body. That body
 * also carries the list size as a count.
 */
package cn.jpush.im.android.protocol.command;

import com.google.gson.annotations.Expose;

import cn.jpush.im.android.proto.Messages;

import java.util.List;

public class UserIdsCommand extends BaseCommand {
    @Expose
    long groupId;
    @Expose
    List<Long> userIds;

    public UserIdsCommand(long groupId, List<Long> userIds, long requestId, long timestamp) {
        this.type = 11;
        this.requestId = requestId;
        this.timestamp = timestamp;
        this.groupId = groupId;
        this.userIds = userIds;
    }

    public final long getGroupId() {
        return this.groupId;
    }

    @Override
    final Packet buildPacket(long timestamp, String routingAddress) {
        // The group id reuses the timestamp field and count equals userIds.size(), so for group 5
        // with users [1, 2, 3] count is 3. A null list throws at size().
        Messages.TimedIds body = Messages.TimedIds.newBuilder().setTimestamp(this.groupId).setCount(this.userIds.size()).addAllIds(this.userIds).build();
        return new Packet(11, timestamp, routingAddress, body);
    }

    public final List<Long> getUserIds() {
        return this.userIds;
    }
}
