/*
 * Builds branch codes. appendCode skips a code that repeats the last one unless forced, and the
 * text stops at six characters. finish pads with zeros to six, and equal text makes the branches
 * equal with equal hashes.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class SoundexBranchTest {
	@Test
	void buildsSixCharCode() {
		SoundexBranch b = new SoundexBranch(null).copy();
		b.appendCode("4", false);
		b.appendCode("4", false);
		b.appendCode("34", false);
		assertEquals("434", b.toString());
		SoundexBranch copy = b.copy();
		b.appendCode("4", true);
		// The forced 4 makes 4344, so only 56 of 567 still fits.
		b.appendCode("567", false);
		assertEquals("434456", b.toString());
		copy.finish();
		assertEquals("434000", copy.toString());
		SoundexBranch same = new SoundexBranch(null).copy();
		same.appendCode("434000", false);
		assertEquals(copy, same);
		assertEquals(copy.hashCode(), same.hashCode());
		assertEquals("", new SoundexBranch(b).toString());
	}
}
