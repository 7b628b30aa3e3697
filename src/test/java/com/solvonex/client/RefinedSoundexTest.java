/*
 * Checks a refined Soundex coder. It writes the upper-cased first letter and then a digit for
 * every letter, the first one included, so Braz gives B1905. difference counts matching
 * characters, which is all five for Braz against Broz.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class RefinedSoundexTest {

	@Test
	void codesEveryLetterAfterTheFirstAndScores() throws EncoderException {
		assertEquals("B1905", RefinedSoundex.INSTANCE.encode("Braz"));
		assertEquals("T6036084", RefinedSoundex.INSTANCE.encodeObject("testing"));
		assertEquals(5, RefinedSoundex.INSTANCE.difference("Braz", "Broz"));
		assertEquals('0', RefinedSoundex.INSTANCE.soundexChar('a'));
		assertEquals(0, RefinedSoundex.INSTANCE.soundexChar('1'));
		assertNull(RefinedSoundex.INSTANCE.encodeString(null));
	}

	@Test
	void customMappingAndRejection() {
		char[] mapping = "11111111111111111111111111".toCharArray();
		RefinedSoundex custom = new RefinedSoundex(mapping);
		mapping[0] = '9';
		// Both letters map to 1, yet only one 1 appears, so a digit equal to the one before it is
		// not repeated. Editing the array afterwards changed nothing.
		assertEquals("A1", custom.encodeString("ab"));
		assertEquals("A1", new RefinedSoundex("11111111111111111111111111").encodeString("ab"));
		assertThrows(EncoderException.class, () -> RefinedSoundex.INSTANCE.encodeObject(new Object()));
	}
}
