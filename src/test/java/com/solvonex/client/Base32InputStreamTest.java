/*
 * Tests Base32InputStream both ways: with true as the second argument it encodes the wrapped
 * bytes, and without it it decodes them.
 */
package com.solvonex.client;

import static java.nio.charset.StandardCharsets.US_ASCII;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.junit.jupiter.api.Test;

class Base32InputStreamTest {

	@Test
	void encodesAndDecodesBase32() throws IOException {
		// Each pair is plain text and its Base32 form, padded with '=' to a multiple of 8 chars;
		// for example "f" gives 2 chars and 6 pads.
		String[][] vectors = {{"", ""}, {"f", "MY======"}, {"fo", "MZXQ===="}, {"foo", "MZXW6==="},
				{"foob", "MZXW6YQ="}, {"fooba", "MZXW6YTB"}, {"foobar", "MZXW6YTBOI======"}};
		for (String[] vector : vectors) {
			byte[] plain = vector[0].getBytes(US_ASCII);
			assertEquals(vector[1], new String(new Base32InputStream(new ByteArrayInputStream(plain), true).readAllBytes(), US_ASCII));
			assertArrayEquals(plain, new Base32InputStream(new ByteArrayInputStream(vector[1].getBytes(US_ASCII))).readAllBytes());
		}
	}

	@Test
	void breaksLinesThatDecodingSkips() throws IOException {
		// With line length 8 and a newline separator, the 16 encoded chars split into two lines,
		// each ending in the separator, and decoding skips the newlines to give back "foobar".
		Base32InputStream stream = new Base32InputStream(new ByteArrayInputStream("foobar".getBytes(US_ASCII)), true, 8, "\n".getBytes());
		String encoded = new String(stream.readAllBytes(), US_ASCII);
		assertEquals("MZXW6YTB\nOI======\n", encoded);
		assertEquals("foobar", new String(new Base32InputStream(new ByteArrayInputStream(encoded.getBytes(US_ASCII))).readAllBytes(),
				US_ASCII));
	}
}
