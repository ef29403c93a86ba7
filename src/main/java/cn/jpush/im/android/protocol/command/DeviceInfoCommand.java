/*
 * Type 5 command carrying a user id, a platform code and an optional extra string into an
 * ExtendedMessage body. Name and avatar are also sent when set, but the constructor starts both as
 * null.
 */
package cn.jpush.im.android.protocol.command;

import com.google.gson.annotations.Expose;
import a.a.b.a.b_2;

import cn.jpush.im.android.proto.ImMessages;

public final class DeviceInfoCommand extends BaseCommand {
    @Expose
    String avatar;
    @Expose
    String extra;
    @Expose
    String name;
    @Expose
    int platform;
    @Expose
    long userId;

    public DeviceInfoCommand(long userId, int platform, String extra, long requestId, long timestamp) {
        this.type = 5;
        this.requestId = requestId;
        this.timestamp = timestamp;
        this.userId = userId;
        // Within this class nothing assigns name or avatar again, so by default buildPacket leaves
        // header and payload unset.
        this.name = null;
        this.avatar = null;
        this.platform = platform;
        this.extra = extra;
    }

    public final long getUserId() {
        return this.userId;
    }

    @Override
    final Packet buildPacket(long timestamp, String routingAddress) {
        // userId travels in the timestamp field and platform in count; each optional string is
        // copied through b_2.a only when it is non-null.
        ImMessages.ExtendedMessage.ExtendedBuilder body = ImMessages.ExtendedMessage.newBuilder().setTimestamp(this.userId).setCount(this.platform);
        if (this.name != null) {
            body.setHeader(b_2.a(this.name));
        }

        if (this.avatar != null) {
            body.setPayload(b_2.a(this.avatar));
        }

        if (this.extra != null) {
            body.setTrailer(b_2.a(this.extra));
        }

        return new Packet(5, timestamp, routingAddress, body.build());
    }

    public final int getPlatform() {
        return this.platform;
    }

    public final String getExtra() {
        return this.extra;
    }
}
