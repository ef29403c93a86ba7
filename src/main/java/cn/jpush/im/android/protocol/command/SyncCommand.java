/*
 * Type-7 command that packs a message id, text and an extra string into a TimestampedBytesMessage.
 * The message id fills the timestamp field, the text fills the payload and the extra fills the
 * header. A null string leaves its field unset.
 */
package cn.jpush.im.android.protocol.command;

import com.google.gson.annotations.Expose;
import a.a.b.a.b_2;
import cn.jpush.im.android.proto.ImMessages.TimestampedBytesMessage;

public final class SyncCommand extends BaseCommand {
    @Expose
    long messageId;
    @Expose
    String text;
    @Expose
    String extra;

    public SyncCommand(long messageId, String text, String extra, long requestId, long timestamp) {
        this.type = 7;
        this.requestId = requestId;
        this.timestamp = timestamp;
        this.messageId = messageId;
        this.text = text;
        this.extra = extra;
    }

    public final long getMessageId() {
        return messageId;
    }

    @Override
    final Packet buildPacket(long timestamp, String routingAddress) {
        // Uses the message id rather than the command timestamp; the command timestamp becomes the
        // packet's message id instead.
        TimestampedBytesMessage.TimestampedBytesBuilder b = TimestampedBytesMessage.newBuilder().setTimestamp(messageId);
        if (text != null) {
            b.setPayload(b_2.a(text));
        }
        if (extra != null) {
            b.setHeader(b_2.a(extra));
        }
        // Type 7 is where Packet.toProto casts the body to TimestampedBytesMessage, so the code
        // and body class must stay paired.
        return new Packet(7, timestamp, routingAddress, b.build());
    }

    public final String getText() {
        return text;
    }

    public final String getExtra() {
        return extra;
    }
}
