/*
 * Stand-in for the obfuscated protobuf-lite 2.x runtime's a.a.b.a.b_2 (ByteString); hands on to
 * com.google.protobuf.ByteString.
 */
package a.a.b.a;

import com.google.protobuf.ByteString;

public final class b_2 {
    /** EMPTY */
    public static final b_2 a = new b_2(ByteString.EMPTY);

    final ByteString bytes;

    b_2(ByteString bytes) {
        this.bytes = bytes;
    }

    /** copyFromUtf8 */
    public static b_2 a(String text) {
        return new b_2(ByteString.copyFromUtf8(text));
    }

    /** toStringUtf8 */
    public final String b() {
        return bytes.toStringUtf8();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof b_2 && bytes.equals(((b_2) o).bytes);
    }

    @Override
    public int hashCode() {
        return bytes.hashCode();
    }
}
