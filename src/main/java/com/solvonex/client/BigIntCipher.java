package com.solvonex.client;

import java.math.BigInteger;

public final class BigIntCipher {

	/**
	 * Takes with.offset as the byte count and resets it to 0 before copying and again after.
	 */
	public static byte[] encode(PacketBuffer with) {
		int length = with.offset;
		with.offset = 0;
		byte[] array = new byte[length];
		with.readBytes(length, 0, array);
		// BigInteger reads the bytes as two's complement, so a high first bit gives a negative
		// value.
		BigInteger bigInteger = new BigInteger(array);
		bigInteger = bigInteger.modPow(he.false_, io.getModulus());
		byte[] newArr = bigInteger.toByteArray();
		with.offset = 0;
		return newArr;
	}

}
