/*
 * Requires the shared RSA modulus to be exactly 1024 bits long with its lowest bit set, which
 * makes it odd.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigInteger;
import org.junit.jupiter.api.Test;

class ProtocolTablesTest {
	@Test
	void modulusIsOdd1024Bit() {
		BigInteger m = ProtocolTables.getModulus();
		assertEquals(1024, m.bitLength());
		assertTrue(m.testBit(0));
	}
}
