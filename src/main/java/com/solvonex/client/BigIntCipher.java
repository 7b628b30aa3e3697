package com.solvonex.client;

import java.math.BigInteger;

public final class BigIntCipher {

	/**
	 * Takes buffer.offset as the byte count and resets it to 0 before copying and again after.
	 */
	public static byte[] encode(PacketBuffer buffer) {
		int length = buffer.offset;
		buffer.offset = 0;
		byte[] block = new byte[length];
		buffer.readBytes(length, 0, block);
		// BigInteger reads the bytes as two's complement, so a high first bit gives a negative
		// value.
		BigInteger bigInteger = new BigInteger(block);
		bigInteger = bigInteger.modPow(RsaKey.PUBLIC_EXPONENT, ProtocolTables.getModulus());
		byte[] encrypted = bigInteger.toByteArray();
		buffer.offset = 0;
		return encrypted;
	}

}
