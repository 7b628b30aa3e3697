/*
 * Tests BinaryTextCodec, which writes each byte as eight '0' or '1' chars and reads them back,
 * through its static helpers, its byte-array methods and its Object methods.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class BinaryTextCodecTest {

	@Test
	void bytesToBitTextAndBack() throws EncoderException, DecoderException {
		BinaryTextCodec codec = new BinaryTextCodec();
		// The bytes come out in reverse order: {1, 2} gives 00000010 for byte 2 first, then
		// 00000001 for byte 1.
		assertEquals("0000001000000001", new String(BinaryTextCodec.toAsciiBytes(new byte[] { 1, 2 })));
		assertEquals("00000101", BinaryTextCodec.toAsciiString(new byte[] { 5 }));
		assertArrayEquals("11111111".getBytes(), codec.encode(new byte[] { -1 }));
		assertArrayEquals("00000101".toCharArray(), (char[]) codec.encodeObject(new byte[] { 5 }));
		assertArrayEquals(new byte[] { 1, 2 }, codec.fromAsciiString("0000001000000001"));
		assertArrayEquals(new byte[] { 5 }, codec.decode("00000101".getBytes()));
		// The nine-char string with a leading 'x' still decodes to the single byte 5.
		assertArrayEquals(new byte[] { 5 }, (byte[]) codec.decodeObject("x00000101"));
		assertArrayEquals(new byte[] { 5 }, (byte[]) codec.decodeObject("00000101".toCharArray()));
		assertArrayEquals(new byte[] { 5 }, (byte[]) codec.decodeObject("00000101".getBytes()));
	}

	@Test
	void emptyNullAndWrongTypes() {
		BinaryTextCodec codec = new BinaryTextCodec();
		// Null and empty input give empty results rather than exceptions, while the two wrong
		// argument types below throw.
		assertEquals(0, BinaryTextCodec.toAsciiBytes(null).length);
		assertEquals("", BinaryTextCodec.toAsciiString(new byte[0]));
		assertEquals(0, codec.fromAsciiString(null).length);
		assertEquals(0, ((byte[]) assertDoesNotThrow(() -> codec.decodeObject(null))).length);
		assertThrows(EncoderException.class, () -> codec.encodeObject("0101"));
		assertThrows(DecoderException.class, () -> codec.decodeObject(5));
	}
}
