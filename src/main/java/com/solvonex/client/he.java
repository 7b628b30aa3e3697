package com.solvonex.client;

import java.math.BigInteger;

/**
 * The public RSA exponent BigIntCipher raises the login block to; the modulus is io's.
 */
public final class he {
	public static final BigInteger false_ = BigInteger.valueOf(65537);
}
