package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class fmTest {
	@Test
	void rotatesInsideChunk() {
		int[][] turns = { { 5, 2 }, { 2, 2 }, { 2, 5 }, { 5, 5 } };
		for (int r = 0; r < 4; r++) {
			assertEquals(turns[r][0], fm.void__2(r, 2, 5));
			assertEquals(turns[r][1], fm.float__2(2, r, 5));
			assertEquals(fm.void__2(r, 5, 2), fm.float_(r + 4, 1, 2, 5, 1, 0));
			assertEquals(fm.float__2(2, r, 5), fm.void_(2, 1, r - 4, 1, 5, 0));
		}
	}

	@Test
	void sizedObjectsKeepTheirMinCorner() {
		assertEquals(3, fm.void_(3, 2, 2, 1, 0, 0));
		assertEquals(3, fm.void_(3, 1, 2, 2, 0, 1));
		assertEquals(2, fm.float_(3, 3, 0, 3, 1, 0));
		assertEquals(4, fm.float_(3, 3, 0, 3, 1, 1));
	}
}
