package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class pnTest {

	@Test
	void codesEveryLetterAfterTheFirstAndScores() throws jd {
		assertEquals("B1905", pn.INSTANCE.void_("Braz"));
		assertEquals("T6036084", pn.INSTANCE.void__2("testing"));
		assertEquals(5, pn.INSTANCE.difference("Braz", "Broz"));
		assertEquals('0', pn.INSTANCE.soundexChar('a'));
		assertEquals(0, pn.INSTANCE.soundexChar('1'));
		assertNull(pn.INSTANCE.encodeString(null));
	}

	@Test
	void customMappingAndRejection() {
		char[] mapping = "11111111111111111111111111".toCharArray();
		pn custom = new pn(mapping);
		mapping[0] = '9';
		assertEquals("A1", custom.encodeString("ab"));
		assertEquals("A1", new pn("11111111111111111111111111").encodeString("ab"));
		assertThrows(jd.class, () -> pn.INSTANCE.void__2(new Object()));
	}
}
