package cn.jpush.a.a.a;

import java.nio.ByteBuffer;

/**
 * Header of a TCP packet: frame length, version, command (100 = IM) and request id.
 * Layout: length (2 bytes), version (1), command (1), request id (8).
 */
public class PacketHeader {
    public static final int SIZE = 12;

    public int length;
    public int version;
    public int command;
    public long rid;

    public PacketHeader(int version, int command, long rid) {
        this.version = version;
        this.command = command;
        this.rid = rid;
    }

    /** Reads a header from the buffer; the buffer is left at the packet's body. */
    public PacketHeader(ByteBuffer in) {
        this.length = in.getShort() & 0xFFFF;
        this.version = in.get() & 0xFF;
        this.command = in.get() & 0xFF;
        this.rid = in.getLong();
    }

    /** The header's bytes. */
    public byte[] toBytes() {
        return ByteBuffer.allocate(SIZE).putShort((short) length).put((byte) version).put((byte) command).putLong(rid)
                .array();
    }

    @Override
    public String toString() {
        return "[len=" + length + ", ver=" + version + ", cmd=" + command + ", rid=" + rid + "]";
    }
}
