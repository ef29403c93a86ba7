/*
 * Type-1 text command that sends text, title and url as the first, second and third payloads of an
 * ImMessages3.Envelope. The envelope's number is the content type, which is fixed at 1; any null
 * string leaves its payload unset.
 */
package cn.jpush.im.android.protocol.command;

import com.google.gson.annotations.Expose;
import a.a.b.a.b_2;
import cn.jpush.im.android.proto.ImMessages3.Envelope;

public final class TextCommand extends BaseCommand {

    @Expose
    String text;
    @Expose
    String title;
    @Expose
    int contentType;
    @Expose
    String url;

    /**
     * No timestamp argument, so the inherited timestamp stays 0L. createRequest then passes that 0
     * to buildPacket, and it becomes the packet's message id.
     */
    public TextCommand(String text, String title,  String url, long requestId) {
        this.type = 1;
        this.requestId = requestId;
        this.text = text;
        this.title = title;
        this.contentType = 1;
        this.url = url;
    }

    @Override
    final Packet buildPacket(long timestamp, String routingAddress) {
        Envelope.EnvelopeBuilder b = Envelope.newBuilder().setNumber(contentType);
        if (text != null) {
            b.setFirstPayload(b_2.a(text));
        }
        if (title != null) {
            b.setSecondPayload(b_2.a(title));
        }
        if (url != null) {
            b.setThirdPayload(b_2.a(url));
        }

        // Type 1 is where Packet.toProto casts the body to ImMessages3.Envelope.
        return new Packet(1, timestamp, routingAddress, b.build());
    }

    public final String getText() {
        return text;
    }

    public final String getTitle() {
        return title;
    }
}
