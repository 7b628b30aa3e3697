package com.solvonex.client;

import java.math.BigInteger;

public final class BigIntCipher {

	/**
	 * Takes with.void_ as the byte count and resets void_ to 0 before copying and again after.
	 */
	public static byte[] encode(ho with) {
		int length = with.void_;
		with.void_ = 0;
		byte[] array = new byte[length];
		with.float__4(length, 0, array);
		// BigInteger reads the bytes as two's complement, so a high first bit gives a negative
		// value.
		BigInteger bigInteger = new BigInteger(array);
		bigInteger = bigInteger.modPow(he.false_, io.void_());
		byte[] newArr = bigInteger.toByteArray();
		with.void_ = 0;
		return newArr;
	}

}
