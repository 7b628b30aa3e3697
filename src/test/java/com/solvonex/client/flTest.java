package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class flTest {

	@Test
	void bytesToBitTextAndBack() throws jd, ci {
		fl codec = new fl();
		assertEquals("0000001000000001", new String(fl.const_(new byte[] { 1, 2 })));
		assertEquals("00000101", fl.void__5(new byte[] { 5 }));
		assertArrayEquals("11111111".getBytes(), codec.void__3(new byte[] { -1 }));
		assertArrayEquals("00000101".toCharArray(), (char[]) codec.void__2(new byte[] { 5 }));
		assertArrayEquals(new byte[] { 1, 2 }, codec.void_("0000001000000001"));
		assertArrayEquals(new byte[] { 5 }, codec.float__2("00000101".getBytes()));
		assertArrayEquals(new byte[] { 5 }, (byte[]) codec.float_("x00000101"));
		assertArrayEquals(new byte[] { 5 }, (byte[]) codec.float_("00000101".toCharArray()));
		assertArrayEquals(new byte[] { 5 }, (byte[]) codec.float_("00000101".getBytes()));
	}

	@Test
	void emptyNullAndWrongTypes() {
		fl codec = new fl();
		assertEquals(0, fl.const_(null).length);
		assertEquals("", fl.void__5(new byte[0]));
		assertEquals(0, codec.void_(null).length);
		assertEquals(0, ((byte[]) assertDoesNotThrow(() -> codec.float_(null))).length);
		assertThrows(jd.class, () -> codec.void__2("0101"));
		assertThrows(ci.class, () -> codec.float_(5));
	}
}
