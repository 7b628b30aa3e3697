package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class TextCodecTest {

	@Test
	void encodesAndDecodesInEachCharset() {
		assertArrayEquals(new byte[] { (byte) 0xC3, (byte) 0xA9 }, TextCodec.encodeCase("é"));
		assertEquals("é", TextCodec.decodeCase(new byte[] { (byte) 0xC3, (byte) 0xA9 }));
		assertArrayEquals(new byte[] { (byte) 0xE9 }, TextCodec.encodeNew("é"));
		assertArrayEquals(new byte[] { '?' }, TextCodec.encodeByte("é"));
		assertArrayEquals(new byte[] { 0, 'a' }, TextCodec.encodeLong("a"));
		assertArrayEquals(new byte[] { 'a', 0 }, TextCodec.encodeGoto("a"));
		assertEquals("a", TextCodec.decodeSuper(TextCodec.encodeSuper("a")));
		assertEquals("é", TextCodec.decodeNamed(TextCodec.encodeNamed("é", "UTF-16LE"), "UTF-16LE"));
		assertNull(TextCodec.encodeNew(null));
		assertNull(TextCodec.decodeCase(null));
		assertThrows(NullPointerException.class, () -> TextCodec.decodeNew(null));
		assertNull(TextCodec.decodeNamed(null, "no-such"));
		assertThrows(IllegalStateException.class, () -> TextCodec.encodeNamed("a", "no-such"));
		assertThrows(IllegalStateException.class, () -> TextCodec.decodeNamed(new byte[0], "no-such"));
	}

	@Test
	void contentEquals() {
		assertTrue(TextCodec.contentEquals("ab", new StringBuilder("ab")));
		assertTrue(TextCodec.contentEquals(null, null));
		assertFalse(TextCodec.contentEquals("ab", null));
		assertFalse(TextCodec.contentEquals("abc", new StringBuilder("ab")));
		assertFalse(TextCodec.contentEquals(new StringBuilder("ab"), "abc"));
		assertFalse(TextCodec.contentEquals("ax", new StringBuilder("ab")));
	}
}
