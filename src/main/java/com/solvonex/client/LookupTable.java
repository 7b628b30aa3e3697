/*
 * Holds a fixed map from six integer keys to tables of two-column int rows, filled once in the
 * static block. getRows returns the stored array itself, so a caller that writes into it changes
 * what every later caller sees.
 */
package com.solvonex.client;

import java.util.HashMap;
import java.util.Map;

public final class LookupTable {

	private static final Map<Integer, int[][]> entries;

	static {
		// The keys come in pairs whose tables have identical contents, but each put builds its own
		// array, so the paired tables are not shared.
		entries = new HashMap<>();
		// In each table the second column holds one value in every row: 0 for these first two
		// keys, 1 for the next two and 2 for the last two.
		entries.put(65297, new int[][] { { 494, 0 }, { 488, 0 }, { 485, 0 },
				{ 476, 0 }, { 482, 0 }, { 479, 0 }, { 491, 0 } });
		entries.put(65316, new int[][] { { 494, 0 }, { 488, 0 }, { 485, 0 },
				{ 476, 0 }, { 482, 0 }, { 479, 0 }, { 491, 0 } });
		entries.put(65295, new int[][] { { 494, 1 }, { 488, 1 }, { 485, 1 },
				{ 476, 1 }, { 482, 1 }, { 479, 1 }, { 491, 1 } });
		entries.put(65328, new int[][] { { 494, 1 }, { 488, 1 }, { 485, 1 },
				{ 476, 1 }, { 482, 1 }, { 479, 1 }, { 491, 1 } });
		// These last two tables have sixteen rows each, against seven rows in the first four.
		entries.put(62575, new int[][] { { 0, 2 }, { 1, 2 }, { 3, 2 },
				{ 131, 2 }, { 132, 2 }, { 133, 2 }, { 134, 2 }, { 135, 2 },
				{ 136, 2 }, { 137, 2 }, { 138, 2 }, { 139, 2 }, { 140, 2 },
				{ 141, 2 }, { 142, 2 }, { 145, 2 } });
		entries.put(62582, new int[][] { { 0, 2 }, { 1, 2 }, { 3, 2 },
				{ 131, 2 }, { 132, 2 }, { 133, 2 }, { 134, 2 }, { 135, 2 },
				{ 136, 2 }, { 137, 2 }, { 138, 2 }, { 139, 2 }, { 140, 2 },
				{ 141, 2 }, { 142, 2 }, { 145, 2 } });
	}

	/**
	 * A key that is not in the map returns null. The int key is boxed to Integer for the HashMap
	 * lookup.
	 */
	public static int[][] getRows(int key) {
		return entries.get(key);
	}
}
