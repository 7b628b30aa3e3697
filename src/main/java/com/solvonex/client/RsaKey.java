package com.solvonex.client;

import java.math.BigInteger;

/**
 * The public RSA exponent BigIntCipher raises the login block to; the modulus is ProtocolTables'.
 */
public final class RsaKey {
	public static final BigInteger PUBLIC_EXPONENT = BigInteger.valueOf(65537);
}
