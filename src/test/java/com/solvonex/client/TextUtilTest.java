/*
 * Checks title-casing, which turns underscores into spaces and upper-cases each word's first
 * character, and masking, which turns every character into '*'.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class TextUtilTest {
	@Test
	void formatsNamesAndMasks() {
		assertEquals("Hd Water", TextUtil.toTitleCase("hd_water"));
		assertEquals("Big 2x Fun", TextUtil.toTitleCase("big 2x fun"));
		assertEquals("", TextUtil.toTitleCase(""));
		assertEquals("***", TextUtil.mask("abc"));
	}
}
