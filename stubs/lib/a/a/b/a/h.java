/*
 * Stand-in for the obfuscated protobuf-lite 2.x runtime's a.a.b.a.h (MessageLite) and its
 * nested h.a_2 (MessageLite.Builder).
 */
package a.a.b.a;

import java.io.IOException;

public interface h {
    /** writeTo */
    void a(d output) throws IOException;

    /** getSerializedSize */
    int c();

    interface a_2 {
        /** mergeFrom(CodedInputStream, ExtensionRegistryLite) */
        a_2 b(c input, e registry) throws IOException;
    }
}
