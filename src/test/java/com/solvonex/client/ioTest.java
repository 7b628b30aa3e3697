package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigInteger;
import org.junit.jupiter.api.Test;

class ioTest {
	@Test
	void modulusIsOdd1024Bit() {
		BigInteger m = io.getModulus();
		assertEquals(1024, m.bitLength());
		assertTrue(m.testBit(0));
	}
}
