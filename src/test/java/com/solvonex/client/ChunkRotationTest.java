/*
 * Checks that a point inside a chunk moves through four fixed positions as the rotation goes from
 * 0 to 3, and that rotating a 1 by 1 object gives the same result as rotating a tile.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ChunkRotationTest {
	@Test
	void rotatesInsideChunk() {
		// Row r holds the expected x and y for rotation r.
		int[][] turns = { { 5, 2 }, { 2, 2 }, { 2, 5 }, { 5, 5 } };
		for (int r = 0; r < 4; r++) {
			assertEquals(turns[r][0], ChunkRotation.rotateTileX(r, 2, 5));
			assertEquals(turns[r][1], ChunkRotation.rotateTileY(2, r, 5));
			// Rotations four apart, r+4 here and r-4 below, give the same result as r.
			assertEquals(ChunkRotation.rotateTileX(r, 5, 2), ChunkRotation.rotateObjectX(r + 4, 1, 2, 5, 1, 0));
			assertEquals(ChunkRotation.rotateTileY(2, r, 5), ChunkRotation.rotateObjectY(2, 1, r - 4, 1, 5, 0));
		}
	}

	@Test
	void sizedObjectsKeepTheirMinCorner() {
		assertEquals(3, ChunkRotation.rotateObjectY(3, 2, 2, 1, 0, 0));
		assertEquals(3, ChunkRotation.rotateObjectY(3, 1, 2, 2, 0, 1));
		assertEquals(2, ChunkRotation.rotateObjectX(3, 3, 0, 3, 1, 0));
		assertEquals(4, ChunkRotation.rotateObjectX(3, 3, 0, 3, 1, 1));
	}
}
