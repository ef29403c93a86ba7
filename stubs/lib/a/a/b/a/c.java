/*
 * Stand-in for the obfuscated protobuf-lite 2.x runtime's a.a.b.a.c (CodedInputStream); hands on to
 * com.google.protobuf.CodedInputStream.
 */
package a.a.b.a;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;

public final class c {
    final CodedInputStream in;

    c(CodedInputStream in) {
        this.in = in;
    }

    /** readTag */
    public final int a() throws IOException {
        return in.readTag();
    }

    /** skipField */
    public final boolean b(int tag) throws IOException {
        return in.skipField(tag);
    }

    /** readInt64 */
    public final long c() throws IOException {
        return in.readInt64();
    }

    /** readUInt64 */
    public final long b() throws IOException {
        return in.readUInt64();
    }

    /** readInt32 */
    public final int d() throws IOException {
        return in.readInt32();
    }

    /** readUInt32 */
    public final int f() throws IOException {
        return in.readUInt32();
    }

    /** readBytes */
    public final b_2 e() throws IOException {
        return new b_2(in.readBytes());
    }

    /** readRawVarint32 */
    public final int g() throws IOException {
        return in.readRawVarint32();
    }

    /** pushLimit */
    public final int c(int byteLimit) throws IOException {
        return in.pushLimit(byteLimit);
    }

    /** popLimit */
    public final void d(int oldLimit) {
        in.popLimit(oldLimit);
    }

    /** getBytesUntilLimit */
    public final int h() {
        return in.getBytesUntilLimit();
    }

    /** readMessage: a length, then the message's fields merged into builder */
    public final void a(h.a_2 builder, e registry) throws IOException {
        int oldLimit = in.pushLimit(in.readRawVarint32());
        builder.b(this, registry);
        in.checkLastTagWas(0);
        in.popLimit(oldLimit);
    }
}
