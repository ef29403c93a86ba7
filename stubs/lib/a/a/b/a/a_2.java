/*
 * Stand-in for the obfuscated protobuf-lite 2.x runtime's a.a.b.a.a_2 (AbstractMessageLite) and its
 * nested a_2.a_3 (AbstractMessageLite.Builder).
 */
package a.a.b.a;

import java.io.IOException;

public abstract class a_2 implements h {

    /** toByteArray */
    public final byte[] ao() {
        try {
            byte[] result = new byte[c()];
            d output = new d(com.google.protobuf.CodedOutputStream.newInstance(result));
            a(output);
            output.out.checkNoSpaceLeft();
            return result;
        } catch (IOException e) {
            throw new RuntimeException("Serializing to a byte array threw an IOException (should never happen).", e);
        }
    }

    public static abstract class a_3 implements h.a_2 {
        /** mergeFrom(CodedInputStream, ExtensionRegistryLite) */
        public abstract a_3 a(c input, e registry) throws IOException;

        /** clone */
        public abstract a_3 d();

        /** mergeFrom(byte[] data, 0, length) */
        public final a_3 a(byte[] data, int length) throws g {
            try {
                c input = new c(com.google.protobuf.CodedInputStream.newInstance(data, 0, length));
                a(input, e.EMPTY);
                input.in.checkLastTagWas(0);
                return this;
            } catch (com.google.protobuf.InvalidProtocolBufferException ex) {
                throw new g(ex.getMessage());
            } catch (g ex) {
                throw ex;
            } catch (IOException ex) {
                throw new RuntimeException("Reading from a byte array threw an IOException (should never happen).", ex);
            }
        }
    }
}
