/*
 * Type-23 command that sends a single label as the payload of a RawBytesMessage, leaving the
 * payload unset when the label is null.
 */
package cn.jpush.im.android.protocol.command;

import com.google.gson.annotations.Expose;
import a.a.b.a.b_2;
import cn.jpush.im.android.proto.ImMessages3.RawBytesMessage;

public class LabelCommand extends BaseCommand {
    @Expose
    String label;

    public LabelCommand(String label, long requestId, long timestamp) {
        this.type = 23;
        this.requestId = requestId;
        this.timestamp = timestamp;
        this.label = label;
    }

    @Override
    final Packet buildPacket(long timestamp, String routingAddress) {
        RawBytesMessage.RawBytesMessageBuilder b = RawBytesMessage.newBuilder();
        if (label != null) {
            b.setPayload(b_2.a(label));
        }

        // Type 23 must stay paired with RawBytesMessage, the class Packet.toProto casts that
        // type's body to.
        return new Packet(23, timestamp, routingAddress, b.build());
    }
}
