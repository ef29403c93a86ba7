/*
 * Type 10 command that pairs a group id with a list of member ids and sends them in an IdList
 * body. The body holds the ids along with their count.
 */
package cn.jpush.im.android.protocol.command;

import com.google.gson.annotations.Expose;

import cn.jpush.im.android.proto.Messages;

import java.util.List;

public class GroupMemberCommand extends BaseCommand {
    @Expose
    long groupId;
    @Expose
    List<Long> memberIds;

    public GroupMemberCommand(long groupId, List<Long> memberIds, long requestId, long timestamp) {
        this.type = 10;
        this.requestId = requestId;
        this.timestamp = timestamp;
        this.groupId = groupId;
        this.memberIds = memberIds;
    }

    public final long getGroupId() {
        return this.groupId;
    }

    @Override
    protected final Packet buildPacket(long timestamp, String routingAddress) {
        // count is taken from memberIds.size(), so it matches the number of ids added; for
        // memberIds [7, 9] count is 2. A null list makes this line throw.
        Messages.IdList body = Messages.IdList.newBuilder().setId(this.groupId).addAllIds(this.memberIds).setCount(this.memberIds.size()).build();
        return new Packet(10, timestamp, routingAddress, body);
    }

    public final List<Long> getMemberIds() {
        return this.memberIds;
    }
}
