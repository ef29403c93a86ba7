/*
 * Incoming packet that is built from a header and body buffer that have already been read, and
 * that turns the buffer into a command Packet. readBody lets BasePacket read first, then reads a
 * short length and decodes the remaining bytes. writeBody mirrors this by writing the superclass
 * part first, then the length and the serialised proto. The body and size fields are shared by
 * both directions and by toString, and a static initialiser fills the four-entry string table
 * those methods use.
 */
package cn.jpush.im.android.protocol.packet;

import cn.jpush.a.a.a.BasePacket;
import cn.jpush.a.a.a.PacketHeader;
import cn.jpush.im.android.codec.PacketDecoder;
import cn.jpush.im.android.protocol.command.Packet;

import java.nio.ByteBuffer;

public final class ReceiveMessagePacket extends BasePacket {
    /**
     * Four entries, filled once by the static block and read by index in writeBody, readBody and
     * toString.
     */
    private static final String[] strings;

    // Decodes the string table with a rotating XOR key.
    static {
        String[] decoded = new String[4];
        String encoded = "";
        // stage routes each finished string: starting at -1 the default branch fills slot 0,
        // stages 0 and 1 fill slots 1 and 2, and stage 2 fills slot 3 and exits.
        int stage = -1;
        String[] table = decoded;
        int slot = 0;
        nextString: while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int index;
            int skip;
            // Only a one-character input begins with skip 0 and goes straight to the transform;
            // longer or empty inputs check the length first.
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
                        // The key repeats every five positions, so position 7 uses the same key as
                        // position 2.
                        switch (keyIndex % 5) {
                            case 0:
                                key = 122;
                                break;
                            case 1:
                                key = 1;
                                break;
                            case 2:
                                key = 72;
                                break;
                            case 3:
                                key = 97;
                                break;
                            default:
                                key = 19;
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
                // index passes length only after every character has been transformed once; the
                // array is then interned and stored in the current slot.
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
                            // The static field is set only at stage 2, after all four slots hold
                            // values.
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
     * Decoded command; it stays null until readBody succeeds, so getBody can return null.
     */
    Packet body;
    /**
     * Length of the command bytes: the value written by writeBody or the short read back by
     * readBody.
     */
    int size;

    /**
     * The header and buffer go straight to BasePacket; no decoding happens here, so readBody must
     * run before getBody returns anything.
     */
    public ReceiveMessagePacket(PacketHeader header, ByteBuffer body) {
        super(header, body);
    }

    public final Packet getBody() {
        return this.body;
    }

    @Override
    public final void writeBody() {
        // The superclass writes first, so the length and command bytes are appended after its
        // output.
        super.writeBody();
        // With a null body only the superclass part is written, and size keeps its old value.
        if (this.body != null) {
            byte[] content = this.body.toProto().ao();
            this.size = content.length;
            new StringBuilder(strings[0]).append(this.size);
            this.putLength(this.size);
            this.putBytes(content);
        }
    }

    @Override
    public final void readBody() {
        super.readBody();
        // The length is read from wherever the superclass left bodyBuffer, and getShort advances
        // past it; a value over 32767 comes back negative.
        this.size = this.bodyBuffer.getShort();
        new StringBuilder(strings[0]).append(this.size);
        ByteBuffer buffer = this.bodyBuffer;
        // The remaining buffer is decoded; if that throws, the trace is printed and body stays as
        // it was.
        try {
            this.body = new Packet(PacketDecoder.decode(buffer));
        } catch (a.a.b.a.g exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final String toString() {
        // A null body uses table entry 1 as its text instead of an empty string.
        String text = this.body == null ? strings[1] : this.body.toString();
        // The order is entry 2, then the body text, then entry 3, then the superclass's text.
        return new StringBuilder(strings[2]).append(text).append(strings[3]).append(super.toString()).toString();
    }
}
