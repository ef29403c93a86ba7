package cn.jpush.im.android.codec;

import java.nio.ByteBuffer;

public final class PacketDecoder {

	/** The body's remaining bytes (after its 2-byte length): one encoded Envelope. */
	public static byte[] decode(ByteBuffer buffer) {
		byte[] bytes = new byte[buffer.remaining()];
		buffer.get(bytes);
		return bytes;
	}
}
