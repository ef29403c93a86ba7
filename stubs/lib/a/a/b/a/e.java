/*
 * Stand-in for the obfuscated protobuf-lite 2.x runtime's a.a.b.a.e (ExtensionRegistryLite); the
 * messages only pass it on.
 */
package a.a.b.a;

public final class e {
    static final e EMPTY = new e();

    private e() {
    }
}
