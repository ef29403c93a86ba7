/*
 * Turns a byte array into a string of hex digits using a sixteen-entry digit table built once in
 * the static initializer. toHex is the only entry point.
 */
package cn.jpush.im.android.codec;

public final class BytesHexFormatter {
	private final static String hexDigits;

	static {
		// The digit table is stored XOR-obfuscated with a five-value key
		char[] cs = "".toCharArray();
		for (int i = 0; i < cs.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 78;
				break;
			case 1:
				key = 96;
				break;
			case 2:
				key = 83;
				break;
			case 3:
				key = 85;
				break;
			default:
				key = 9;
				break;
			}
			cs[i] = (char) (key ^ cs[i]);
		}
		hexDigits = new String(cs).intern();
	}

	/**
	 * 将字节数组转换成以空格分隔的十六进制数
	 * 
	 * @param bytes
	 *            要转换的字节数组
	 * @return 转换后的十六进制字符串
	 */
	public static String toHex(byte[] bytes) {
		if (bytes == null) {
			return "";
		} else {
			final int size = bytes.length * 2;
			StringBuffer ret = new StringBuffer(size);
			for (int i = 0; i < bytes.length; i++) {
				byte b = bytes[i];
				// The shift keeps the sign of a negative byte, so the mask leaves only the high
				// nibble; for 0xA7, up is 10 and down is 7.
				int up = (b >> 4) & 0xF;
				int down = b & 0xF;
				// Each byte gives two digits followed by a space, so a trailing space follows the
				// last byte and a null array gives the empty string.
				ret.append(hexDigits.charAt(up)).append(hexDigits.charAt(down));
				ret.append(' ');
			}
			return ret.toString();
		}
	}
}
