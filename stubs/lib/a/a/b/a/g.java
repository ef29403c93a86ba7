/*
 * Stand-in for the obfuscated protobuf-lite 2.x runtime's a.a.b.a.g (InvalidProtocolBufferException).
 */
package a.a.b.a;

import java.io.IOException;

public class g extends IOException {
    public g(String description) {
        super(description);
    }
}
