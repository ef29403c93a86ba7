package cn.jpush.a.a.a;

import java.nio.ByteBuffer;

/**
 * A TCP packet: header e and body f_2. Subclasses write their body in b() and read it in c().
 */
public class g {
    public d e;
    public ByteBuffer f_2;

    public g(d header, ByteBuffer body) {
        this.e = header;
        this.f_2 = body;
    }

    /** Writes the body into f_2. */
    public void b() {
    }

    /** Reads the body from f_2. */
    public void c() {
    }

    /** Writes a 2-byte length. */
    public final void b(int length) {
        room(2).putShort((short) length);
    }

    public final void a(byte[] bytes) {
        room(bytes.length).put(bytes);
    }

    private ByteBuffer room(int n) {
        if (f_2.remaining() < n) {
            ByteBuffer bigger = ByteBuffer.allocate(Math.max(f_2.capacity() * 2, f_2.position() + n));
            f_2.flip();
            f_2 = bigger.put(f_2);
        }
        return f_2;
    }

    /** The packet's bytes as sent: the header, then the body written by b(). */
    public final byte[] a() {
        f_2.clear();
        b();
        e.length = d.SIZE + f_2.position();
        return ByteBuffer.allocate(e.length).put(e.e()).put(f_2.array(), f_2.arrayOffset(), f_2.position()).array();
    }

    @Override
    public String toString() {
        return "header" + e;
    }
}
