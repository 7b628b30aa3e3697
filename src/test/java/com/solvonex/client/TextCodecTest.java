/*
 * Checks static helpers that encode and decode text in fixed charsets or a named one, and that
 * compare character sequences. Null input mostly gives null, but decodeLatin1 throws. An unknown
 * charset name raises IllegalStateException, except that decodeNamed returns null for null bytes
 * even with an unknown name.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class TextCodecTest {

	@Test
	void encodesAndDecodesInEachCharset() {
		assertArrayEquals(new byte[] { (byte) 0xC3, (byte) 0xA9 }, TextCodec.encodeUtf8("é"));
		assertEquals("é", TextCodec.decodeUtf8(new byte[] { (byte) 0xC3, (byte) 0xA9 }));
		assertArrayEquals(new byte[] { (byte) 0xE9 }, TextCodec.encodeLatin1("é"));
		// é has no US-ASCII byte, so it is replaced by '?'.
		assertArrayEquals(new byte[] { '?' }, TextCodec.encodeUsAscii("é"));
		assertArrayEquals(new byte[] { 0, 'a' }, TextCodec.encodeUtf16Be("a"));
		assertArrayEquals(new byte[] { 'a', 0 }, TextCodec.encodeUtf16Le("a"));
		assertEquals("a", TextCodec.decodeUtf16(TextCodec.encodeUtf16("a")));
		assertEquals("é", TextCodec.decodeNamed(TextCodec.encodeNamed("é", "UTF-16LE"), "UTF-16LE"));
		assertNull(TextCodec.encodeLatin1(null));
		assertNull(TextCodec.decodeUtf8(null));
		assertThrows(NullPointerException.class, () -> TextCodec.decodeLatin1(null));
		assertNull(TextCodec.decodeNamed(null, "no-such"));
		assertThrows(IllegalStateException.class, () -> TextCodec.encodeNamed("a", "no-such"));
		assertThrows(IllegalStateException.class, () -> TextCodec.decodeNamed(new byte[0], "no-such"));
	}

	@Test
	void contentEquals() {
		assertTrue(TextCodec.contentEquals("ab", new StringBuilder("ab")));
		assertTrue(TextCodec.contentEquals(null, null));
		assertFalse(TextCodec.contentEquals("ab", null));
		// The lengths differ, so the answer is false whichever argument comes first.
		assertFalse(TextCodec.contentEquals("abc", new StringBuilder("ab")));
		assertFalse(TextCodec.contentEquals(new StringBuilder("ab"), "abc"));
		assertFalse(TextCodec.contentEquals("ax", new StringBuilder("ab")));
	}
}
