/*
 * Chat command of type 12 that packs a message id, an optional title and an optional subtitle into
 * a Messages.Envelope body. The message id goes into the envelope's timestamp field, the title
 * into sender and the subtitle into receiver, and the command then wraps that body in a Packet.
 */
package cn.jpush.im.android.protocol.command;

import com.google.gson.annotations.Expose;
import a.a.b.a.b_2;
import cn.jpush.im.android.proto.Messages.Envelope;

public class ChatCommand extends BaseCommand {
    @Expose
    long messageId;
    @Expose
    String title;
    @Expose
    String subtitle;

    public ChatCommand(long messageId, String title, String subtitle, long requestId, long timestamp) {
        this.type = 12;
        this.requestId = requestId;
        this.timestamp = timestamp;
        this.messageId = messageId;
        this.title = title;
        this.subtitle = subtitle;
    }

    public final long getMessageId() {
        return messageId;
    }

    @Override
    final Packet buildPacket(long timestamp, String routingAddress) {
        // The message id, not the command timestamp, fills the envelope's timestamp field. A null
        // title or subtitle is skipped, so that envelope field stays unset.
        Envelope.Builder b = Envelope.newBuilder().setTimestamp(messageId);
        if (title != null) {
            b.setSender(b_2.a(title));
        }
        if (subtitle != null) {
            b.setReceiver(b_2.a(subtitle));
        }
        // Type 12 must match this.type, and it is the case where Packet.toProto casts the body
        // back to Messages.Envelope.
        return new Packet(12, timestamp, routingAddress, b.build());
    }

    public final String getTitle() {
        return title;
    }

    public final String getSubtitle() {
        return subtitle;
    }
}
