/*
 * Tests Charsets: its constants equal the StandardCharsets ones, and its lookups fall back to the
 * default charset on null.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.charset.UnsupportedCharsetException;

import org.junit.jupiter.api.Test;

@SuppressWarnings("deprecation")
class CharsetsTest {

	@Test
	void constantsAndDefaults() {
		assertEquals(StandardCharsets.UTF_8, Charsets.UTF_8);
		assertEquals(StandardCharsets.UTF_16LE, Charsets.forNameOrDefault("utf-16le"));
		assertEquals(Charset.defaultCharset(), Charsets.forNameOrDefault(null));
		assertEquals(Charset.defaultCharset(), Charsets.orDefault(null));
		assertEquals(StandardCharsets.US_ASCII, Charsets.orDefault(Charsets.US_ASCII));
		// A null name falls back to the default, but an unknown name throws
		// UnsupportedCharsetException.
		assertThrows(UnsupportedCharsetException.class, () -> Charsets.forNameOrDefault("no-such-charset"));
	}
}
