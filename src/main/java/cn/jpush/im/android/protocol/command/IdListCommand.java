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
    final Packet buildPacket(long requestId, String sessionKey) {
        ImMessages.LongListMessage body = ImMessages.LongListMessage.newBuilder().addAllValues(this.ids).build();
        Packet packet = new Packet(19, requestId, sessionKey, body);
        return packet;
    }

    public final List<Long> getIds() {
        return this.ids;
    }
}
