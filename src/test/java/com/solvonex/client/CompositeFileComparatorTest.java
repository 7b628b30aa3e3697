/*
 * Checks that CompositeFileComparator applies its comparators in order, moving to the next one
 * when earlier ones tie, and that a null or empty chain treats every pair as equal.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CompositeFileComparatorTest {

	@Test
	void sortsDirectoriesFirstThenByName(@TempDir File dir) throws IOException {
		File upper = new File(dir, "B.txt");
		File lower = new File(dir, "a.txt");
		File sub = new File(dir, "zsub");
		assertTrue(upper.createNewFile() && lower.createNewFile() && sub.mkdir());
		CompositeFileComparator comparator = new CompositeFileComparator(FileTypeComparator.DIRECTORIES_FIRST,
				FileNameComparator.CASE_INSENSITIVE);

		File[] files = {upper, sub, lower};
		Arrays.sort(files, comparator);
		// The directory comes first, and the two files are then ordered by name without case, so
		// a.txt precedes B.txt even though 'B' sorts before 'a' in plain character order.
		assertArrayEquals(new File[] {sub, lower, upper}, files);
		assertEquals("CompositeFileComparator{FileTypeComparator,FileNameComparator[caseSensitivity=INSENSITIVE]}",
				comparator.toString());
	}

	@Test
	void emptyChainsCallEveryPairEqual() {
		File a = new File("a");
		File b = new File("b");
		assertEquals(0, new CompositeFileComparator((Comparator<File>[]) null).compare(a, b));
		assertEquals(0, new CompositeFileComparator((Iterable<Comparator<File>>) null).compare(a, b));
		// REVERSE alone inverts name order, so a compares after b.
		assertTrue(new CompositeFileComparator(List.of(FileNameComparator.REVERSE)).compare(a, b) > 0);
	}
}
