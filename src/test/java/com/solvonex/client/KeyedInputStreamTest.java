/*
 * Checks KeyedInputStream in both directions: with the true flag it Base64-encodes what it reads
 * from the wrapped stream, and without the flag it decodes. Optional line length and separator
 * arguments break the encoded output into lines, which decoding skips.
 */
package com.solvonex.client;

import static java.nio.charset.StandardCharsets.US_ASCII;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.Random;

import org.junit.jupiter.api.Test;

class KeyedInputStreamTest {

	/**
	 * readAllBytes drains the whole encoding, padding included.
	 */
	private static String encode(byte[] data) throws IOException {
		return new String(new KeyedInputStream(new ByteArrayInputStream(data), true).readAllBytes(), US_ASCII);
	}

	private static byte[] decode(String text) throws IOException {
		return new KeyedInputStream(new ByteArrayInputStream(text.getBytes(US_ASCII))).readAllBytes();
	}

	@Test
	void encodesAndDecodesBase64() throws IOException {
		Random random = new Random(9);
		// Lengths 0 to 69 cover every remainder of length modulo 3, so each padding case is
		// compared with the JDK encoder.
		for (int length = 0; length < 70; length++) {
			byte[] data = new byte[length];
			random.nextBytes(data);
			String encoded = encode(data);
			assertEquals(Base64.getEncoder().encodeToString(data), encoded);
			assertArrayEquals(data, decode(encoded));
		}
	}

	@Test
	void breaksLinesThatDecodingSkips() throws IOException {
		byte[] data = "hello world".getBytes(US_ASCII);
		// With lines of 8 characters, the 11 bytes of "hello world" give 16 characters, split 8
		// and 8, and the separator also follows the last line.
		KeyedInputStream stream = new KeyedInputStream(new ByteArrayInputStream(data), true, 8, "\r\n".getBytes());
		String encoded = new String(stream.readAllBytes(), US_ASCII);
		assertEquals("aGVsbG8g\r\nd29ybGQ=\r\n", encoded);
		assertArrayEquals(data, decode(encoded));
		// A final line shorter than 8 characters still ends with the separator.
		assertEquals("aGk=\r\n", new String(new KeyedInputStream(new ByteArrayInputStream("hi".getBytes()), true, 8,
				"\r\n".getBytes()).readAllBytes(), US_ASCII));
		// Decoding skips the space, stops at the padding and ignores the text after it.
		assertArrayEquals("hi".getBytes(), decode("aG k=trailing"));
	}
}
