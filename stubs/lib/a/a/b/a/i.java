/*
 * Stand-in for the obfuscated protobuf-lite 2.x runtime's a.a.b.a.i (UninitializedMessageException).
 */
package a.a.b.a;

public class i extends RuntimeException {
    public i() {
        super("Message was missing required fields.");
    }
}
