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
    final Packet buildPacket(long requestId, String sessionKey) {
        ImMessages.LongArrayMessage body = ImMessages.LongArrayMessage.newBuilder().addAllValues(this.userIds).build();
        Packet packet = new Packet(18, requestId, sessionKey, body);
        return packet;
    }

    public final List<Long> getUserIds() {
        return this.userIds;
    }
}
