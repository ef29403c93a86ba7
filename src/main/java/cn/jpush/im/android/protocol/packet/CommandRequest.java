/*
 * Request packet that wraps one command Packet so it can be sent and later rebuilt. The
 * constructor hands fixed values 1 and 100 plus the request id to RequestPacket. writeBody
 * serialises the command's proto and writes its length and then its bytes, while readBody reads a
 * short length and decodes the rest of bodyBuffer into a new Packet. The body and size fields are
 * shared by both directions and by toString. A static initialiser fills the four-entry string
 * table that readBody and toString read from.
 */
package cn.jpush.im.android.protocol.packet;

import a.a.b.a.g;

import cn.jpush.a.a.a.RequestPacket;
import cn.jpush.im.android.codec.BytesHexFormatter;
import cn.jpush.im.android.codec.PacketDecoder;
import cn.jpush.im.android.protocol.command.Packet;

import java.nio.ByteBuffer;

public final class CommandRequest extends RequestPacket {
    /**
     * Four entries, filled once by the static block below and read by index in readBody and
     * toString.
     */
    private static final String[] strings;

    // Decodes the string table with a rotating XOR key.
    static {
        String[] decoded = new String[4];
        String encoded = "";
        // stage selects where the next string lands: from -1 the default branch fills slot 0, then
        // stages 0, 1 and 2 fill slots 1, 2 and 3, and stage 2 also ends the loop.
        int stage = -1;
        String[] table = decoded;
        int slot = 0;
        nextString: while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int index;
            int skip;
            // A one-character input starts with skip 0 and is transformed at once; any other
            // length starts with skip 1 and goes to the length check first.
            if (length == 1) {
                index = 0;
                skip = 0;
            } else {
                index = 0;
                skip = 1;
            }
            while (true) {
                if (skip == 0) {
                    int keyIndex = index;
                    char[] buffer = chars;
                    while (true) {
                        char ch = buffer[index];
                        int key;
                        // The key depends on the position modulo 5, so positions 0 to 4 use the
                        // five keys in turn and position 5 reuses the first.
                        switch (keyIndex % 5) {
                            case 0:
                                key = 46;
                                break;
                            case 1:
                                key = 80;
                                break;
                            case 2:
                                key = 6;
                                break;
                            case 3:
                                key = 100;
                                break;
                            default:
                                key = 97;
                                break;
                        }
                        buffer[index] = (char) (key ^ ch);
                        index = keyIndex + 1;
                        if (length != 0) {
                            break;
                        }
                        buffer = chars;
                        keyIndex = index;
                        index = length;
                    }
                    skip = 1;
                    continue;
                }
                // Once index reaches length, each character has been transformed exactly once, and
                // the array becomes the interned string for the current slot.
                if (length <= index) {
                    String value = new String(chars).intern();
                    switch (stage) {
                        case 0:
                            decoded[slot] = value;
                            encoded = "";
                            slot = 2;
                            decoded = table;
                            stage = 1;
                            continue nextString;
                        case 1:
                            decoded[slot] = value;
                            slot = 3;
                            decoded = table;
                            encoded = "";
                            stage = 2;
                            continue nextString;
                        case 2:
                            decoded[slot] = value;
                            // The final field is assigned only after all four slots are filled, so
                            // no partly built table is ever published.
                            strings = table;
                            break nextString;
                        default:
                            decoded[slot] = value;
                            encoded = "";
                            slot = 1;
                            decoded = table;
                            stage = 0;
                            continue nextString;
                    }
                }
                skip = 0;
            }
        }
    }

    /**
     * Command carried by this request: it is set by the constructor or setBody before writing,
     * replaced by readBody when decoding, and may be null.
     */
    Packet body;
    /**
     * Byte count of the serialised command: the content length after writeBody, or the short read
     * from bodyBuffer after readBody.
     */
    int size;

    /**
     * Passes 1 and 100 to RequestPacket as fixed arguments along with requestId; the body is
     * stored as given and not serialised until writeBody.
     */
    public CommandRequest(long requestId, Packet body) {
        super(1, 100, requestId);
        this.body = body;
    }

    public final Packet getBody() {
        return this.body;
    }

    public final void setBody(Packet body) {
        this.body = body;
    }

    @Override
    public final void writeBody() {
        // A null body writes nothing here and leaves size at its previous value.
        if (this.body != null) {
            byte[] content = this.body.toProto().ao();
            this.size = content.length;
            // The length is written ahead of the bytes, matching readBody, which reads a length
            // before decoding.
            this.putLength(this.size);
            this.putBytes(content);
        }
    }

    @Override
    public final void readBody() {
        new StringBuilder(strings[0]).append(BytesHexFormatter.toHex(header.toBytes()));
        // getShort reads two bytes at bodyBuffer's position and advances it, so decoding starts
        // right after the length; a value above 32767 reads back negative.
        this.size = this.bodyBuffer.getShort();
        new StringBuilder(strings[1]).append(this.size);
        ByteBuffer buffer = this.bodyBuffer;
        // If decode throws g, the stack trace is printed and body keeps its previous value, which
        // is null for a request built by the constructor with a null body.
        try {
            this.body = new Packet(PacketDecoder.decode(buffer));
        } catch (g exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final String toString() {
        // Puts table entry 3 first, then the body's text (or an empty string when body is null),
        // then entry 2, then the superclass's own text.
        return new StringBuilder(strings[3]).append(this.body == null ? "" : this.body.toString()).append(strings[2])
                .append(super.toString()).toString();
    }
}
