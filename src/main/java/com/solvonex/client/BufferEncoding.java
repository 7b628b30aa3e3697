package com.solvonex.client;

/**
 * Writing passes over a PacketBuffer.
 */
public final class BufferEncoding {

	/**
	 * Writes value as a smart, the form readSmart reads: one byte for 0..127, otherwise two bytes
	 * with the top bit set (up to 32767).
	 */
	public static void writeSmart(PacketBuffer out, int value) {
		if (value < 128) {
			out.writeByte(value);
		} else {
			out.writeShort(value + 32768);
		}
	}

	/**
	 * Replaces the bytes before the cursor with their RSA block (BigIntCipher), written as a length
	 * byte followed by the block.
	 */
	public static void encryptRsa(PacketBuffer buf) {
		byte[] block = BigIntCipher.encode(buf);
		buf.writeByte(block.length);
		buf.writeBytes(block, block.length, 0);
	}
}
