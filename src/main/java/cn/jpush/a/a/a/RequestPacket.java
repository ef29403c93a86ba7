package cn.jpush.a.a.a;

import java.nio.ByteBuffer;

/**
 * An outgoing request packet: a new header for version, command and request id, and an empty body.
 */
public class RequestPacket extends BasePacket {

    public RequestPacket(int version, int command, long rid) {
        super(new PacketHeader(version, command, rid), ByteBuffer.allocate(256));
    }
}
