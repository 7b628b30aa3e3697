/*
 * Compares regions of two character sequences, with or without case.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class StringRegionsTest {
	@Test
	void comparesRegions() {
		StringBuilder sb = new StringBuilder("xHELLO");
		assertTrue(StringRegions.regionMatches(sb, true, 1, "hello!", 0, 5));
		assertFalse(StringRegions.regionMatches(sb, false, 1, "hello!", 0, 5));
		assertTrue(StringRegions.regionMatches("xHELLO", true, 1, "hello!", 0, 5));
		assertFalse(StringRegions.regionMatches("xHELLO", true, 1, "hello!", 0, 6));
		// On a String, an overrunning region simply fails to match. On a StringBuilder, the same
		// length 6 from index 1 of a 6-character text throws.
		assertThrows(IndexOutOfBoundsException.class, () -> StringRegions.regionMatches(sb, true, 1, "hello!", 0, 6));
	}
}
