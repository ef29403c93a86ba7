/*
 * Stand-in for the obfuscated protobuf-lite 2.x runtime's a.a.b.a.f (GeneratedMessageLite) and its
 * nested f.a_2 (GeneratedMessageLite.Builder).
 */
package a.a.b.a;

import java.util.Collection;

public abstract class f extends a.a.b.a.a_2 {

    protected f() {
    }

    protected f(byte unused) {
    }

    public static abstract class a_2 extends a.a.b.a.a_2.a_3 {
        /** clone */
        public abstract a_2 c();

        /** addAll: copies values into list, refusing nulls */
        protected static <T> void a(Iterable<T> values, Collection<? super T> list) {
            for (T value : values) {
                if (value == null) {
                    throw new NullPointerException();
                }
                list.add(value);
            }
        }
    }
}
