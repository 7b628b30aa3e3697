/*
 * Checks that each pair of keys in LookupTable returns equal row arrays whose rows all hold the
 * pair's third number in column 1, and that an unknown key returns null.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class LookupTableTest {
	@Test
	void pairedKeysShareTables() {
		int[][] keys = { { 65297, 65316, 0 }, { 65295, 65328, 1 }, { 62575, 62582, 2 } };
		for (int[] k : keys) {
			assertArrayEquals(LookupTable.getRows(k[0]), LookupTable.getRows(k[1]));
			for (int[] row : LookupTable.getRows(k[0]))
				assertEquals(k[2], row[1]);
		}
		assertEquals(494, LookupTable.getRows(65297)[0][0]);
		assertNull(LookupTable.getRows(1));
	}
}
