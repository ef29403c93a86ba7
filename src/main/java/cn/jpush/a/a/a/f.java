package cn.jpush.a.a.a;

import java.nio.ByteBuffer;

/**
 * An outgoing request packet: a new header for version, command and request id, and an empty body.
 */
public class f extends g {

    public f(int version, int command, long rid) {
        super(new d(version, command, rid), ByteBuffer.allocate(256));
    }
}
