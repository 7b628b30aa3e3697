/*
 * Checks a four-character Soundex coder. It keeps the first letter in upper case, turns later
 * letters into digits through a 26-entry mapping and pads short codes with zeros. difference
 * counts the positions where two codes agree and gives 0 if either input is null.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class PhoneticEncoderTest {

	@Test
	void codesNamesAndScoresTheirDifference() throws EncoderException {
		PhoneticEncoder soundex = new PhoneticEncoder();
		assertEquals("R163", soundex.encode("Robert"));
		assertEquals("R163", soundex.encodeObject("Rupert"));
		assertEquals("T522", soundex.encodeString("Tymczak"));
		assertEquals("P236", soundex.encodeString("Pfister"));
		assertEquals(4, soundex.difference("Robert", "Rupert"));
		assertEquals(0, soundex.difference(null, "Rupert"));
	}

	@Test
	void dropsCodesBehindHOrWAndCleansLetters() {
		// In Ashcraft the s and the c both code as 2 and only an h stands between them, so the c
		// adds no second 2.
		assertEquals("A261", PhoneticEncoder.INSTANCE.encodeString("Ashcraft"));
		assertEquals("O600", PhoneticEncoder.INSTANCE.encodeString("o'hara"));
		assertEquals("A000", PhoneticEncoder.INSTANCE.encodeString("A"));
		assertEquals("", PhoneticEncoder.INSTANCE.encodeString("12 -"));
		assertNull(PhoneticEncoder.INSTANCE.encodeString(null));
	}

	@Test
	void usesACopyOfACustomMapping() {
		char[] mapping = "09230120022455012623010202".toCharArray();
		PhoneticEncoder custom = new PhoneticEncoder(mapping);
		// Changing the array after construction leaves the output the same, so the encoder keeps
		// its own copy of the mapping.
		mapping[1] = '1';
		assertEquals("R963", custom.encodeString("Robert"));
		assertEquals("R963", new PhoneticEncoder("09230120022455012623010202").encodeString("Robert"));
	}

	@Test
	void rejectsAnythingButAString() {
		EncoderException thrown = assertThrows(EncoderException.class, () -> PhoneticEncoder.INSTANCE.encodeObject(42));
		assertTrue(thrown.getMessage().contains("Soundex"));
	}
}
