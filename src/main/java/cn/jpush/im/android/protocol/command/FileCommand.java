/*
 * Type-2 command that sends one file name as the payload of a BytesMessage; a null name yields a
 * BytesMessage with no payload set.
 */
package cn.jpush.im.android.protocol.command;

import com.google.gson.annotations.Expose;
import a.a.b.a.b_2;
import cn.jpush.im.android.proto.ImMessages3.BytesMessage;

public final class FileCommand extends BaseCommand {
    @Expose
    String fileName;

    public FileCommand(String fileName, long requestId, long timestamp) {
        this.type = 2;
        this.requestId = requestId;
        this.timestamp = timestamp;
        this.fileName = fileName;

    }

    @Override
    final Packet buildPacket(long timestamp, String routingAddress) {
        BytesMessage.BytesMessageBuilder b = BytesMessage.newBuilder();
        if (fileName != null) {
            b.setPayload(b_2.a(fileName));
        }

        // Type 2 is the code for which Packet.toProto casts the body to BytesMessage, so the two
        // must change together.
        return new Packet(2, timestamp, routingAddress, b.build());
    }
}
