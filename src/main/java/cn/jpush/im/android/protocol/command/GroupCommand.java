/*
 * Type-3 command that carries a user id and an optional nickname in a Checkpoint body. The user id
 * becomes the checkpoint sequence. A non-null nickname becomes the host of a nested Endpoints,
 * which is set as the checkpoint state.
 */
package cn.jpush.im.android.protocol.command;

import com.google.gson.annotations.Expose;
import a.a.b.a.b_2;
import cn.jpush.im.android.proto.ImMessages2.Checkpoint;
import cn.jpush.im.android.proto.ImMessages2.Endpoints;

public class GroupCommand extends BaseCommand {
    public static final String CLASS_NAME = GroupCommand.class.getName();

    @Expose
    long userId;
    @Expose
    String nickname;

    public GroupCommand(long userId, String nickname, long requestId, long timestamp) {
        this.type = 3;
        this.requestId = requestId;
        this.timestamp = timestamp;
        this.userId = userId;
        this.nickname = nickname;
    }

    @Override
    final Packet buildPacket(long timestamp, String routingAddress) {
        Checkpoint.Builder b = Checkpoint.newBuilder().setSequence(userId);
        // Without a nickname the checkpoint is sent with only its sequence and no state.
        if (nickname != null) {
            b.setState(
                    Endpoints.newBuilder().setHost(b_2.a(nickname)).build());
        }
        // Packet.toProto casts type-3 bodies to Checkpoint, so this code and the body class must
        // stay paired.
        return new Packet(3, timestamp, routingAddress, b.build());
    }
}
