/*
 * Stand-in for the obfuscated protobuf-lite 2.x runtime's a.a.b.a.d (CodedOutputStream); hands on to
 * com.google.protobuf.CodedOutputStream. The (int,int) and (int,long) overloads are kept apart: each
 * pair of writer and size stands for its own field type.
 */
package a.a.b.a;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;

public final class d {
    final CodedOutputStream out;

    d(CodedOutputStream out) {
        this.out = out;
    }

    /** writeInt32 */
    public final void a(int field, int value) throws IOException {
        out.writeInt32(field, value);
    }

    /** writeUInt64 */
    public final void a(int field, long value) throws IOException {
        out.writeUInt64(field, value);
    }

    /** writeBytes */
    public final void a(int field, b_2 value) throws IOException {
        out.writeBytes(field, value.bytes);
    }

    /** writeMessage */
    public final void a(int field, h value) throws IOException {
        out.writeTag(field, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        out.writeRawVarint32(value.c());
        value.a(this);
    }

    /** writeInt64 */
    public final void b(int field, long value) throws IOException {
        out.writeInt64(field, value);
    }

    /** writeUInt32 */
    public final void b(int field, int value) throws IOException {
        out.writeUInt32(field, value);
    }

    /** computeInt64Size */
    public static int d(int field, long value) {
        return CodedOutputStream.computeInt64Size(field, value);
    }

    /** computeUInt32Size */
    public static int d(int field, int value) {
        return CodedOutputStream.computeUInt32Size(field, value);
    }

    /** computeInt32Size */
    public static int c(int field, int value) {
        return CodedOutputStream.computeInt32Size(field, value);
    }

    /** computeUInt64Size */
    public static int c(int field, long value) {
        return CodedOutputStream.computeUInt64Size(field, value);
    }

    /** computeBytesSize */
    public static int b(int field, b_2 value) {
        return CodedOutputStream.computeBytesSize(field, value.bytes);
    }

    /** computeMessageSize */
    public static int b(int field, h value) {
        int size = value.c();
        return CodedOutputStream.computeTagSize(field) + CodedOutputStream.computeRawVarint32Size(size) + size;
    }

    /** computeInt64SizeNoTag */
    public static int a(long value) {
        return CodedOutputStream.computeInt64SizeNoTag(value);
    }

    /** computeInt32SizeNoTag */
    public static int a(int value) {
        return CodedOutputStream.computeInt32SizeNoTag(value);
    }
}
