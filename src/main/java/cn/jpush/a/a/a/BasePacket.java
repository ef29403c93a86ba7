package cn.jpush.a.a.a;

import java.nio.ByteBuffer;

/**
 * A TCP packet: header and bodyBuffer. Subclasses write their body in writeBody() and read it in readBody().
 */
public class BasePacket {
    public PacketHeader header;
    public ByteBuffer bodyBuffer;

    public BasePacket(PacketHeader header, ByteBuffer body) {
        this.header = header;
        this.bodyBuffer = body;
    }

    /** Writes the body into bodyBuffer. */
    public void writeBody() {
    }

    /** Reads the body from bodyBuffer. */
    public void readBody() {
    }

    /** Writes a 2-byte length. */
    public final void putLength(int length) {
        room(2).putShort((short) length);
    }

    public final void putBytes(byte[] bytes) {
        room(bytes.length).put(bytes);
    }

    private ByteBuffer room(int n) {
        if (bodyBuffer.remaining() < n) {
            ByteBuffer bigger = ByteBuffer.allocate(Math.max(bodyBuffer.capacity() * 2, bodyBuffer.position() + n));
            bodyBuffer.flip();
            bodyBuffer = bigger.put(bodyBuffer);
        }
        return bodyBuffer;
    }

    /** The packet's bytes as sent: the header, then the body written by writeBody(). */
    public final byte[] toBytes() {
        bodyBuffer.clear();
        writeBody();
        header.length = PacketHeader.SIZE + bodyBuffer.position();
        return ByteBuffer.allocate(header.length).put(header.toBytes())
                .put(bodyBuffer.array(), bodyBuffer.arrayOffset(), bodyBuffer.position()).array();
    }

    @Override
    public String toString() {
        return "header" + header;
    }
}
