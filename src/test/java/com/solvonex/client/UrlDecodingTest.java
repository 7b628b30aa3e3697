/*
 * Checks that UrlDecoding.digitValue accepts decimal digits and hex letters in either case, and
 * throws DecoderException naming radix 16 and the byte value for a non-hex byte.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class UrlDecodingTest {

	@Test
	void hexDigitsInEitherCase() throws DecoderException {
		assertEquals(7, UrlDecoding.digitValue((byte) '7'));
		assertEquals(10, UrlDecoding.digitValue((byte) 'a'));
		assertEquals(15, UrlDecoding.digitValue((byte) 'F'));
		DecoderException e = assertThrows(DecoderException.class, () -> UrlDecoding.digitValue((byte) 'g'));
		assertEquals("Invalid URL encoding: not a valid digit (radix 16): 103", e.getMessage());
	}
}
