/*
 * Tests FileTypeComparator: DIRECTORIES_FIRST orders a folder before a file, and INSTANCE treats
 * two non-directories as equal.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.IOException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileTypeComparatorTest {

	@Test
	void directoriesFirstPutsDirectoriesBeforeFiles(@TempDir File dir) throws IOException {
		File file = new File(dir, "file");
		assertTrue(file.createNewFile());
		assertTrue(FileTypeComparator.DIRECTORIES_FIRST.compare(dir, file) < 0);
		assertTrue(FileTypeComparator.DIRECTORIES_FIRST.compare(file, dir) > 0);
		// A missing path is not a directory, so it ties with a plain file.
		assertEquals(0, FileTypeComparator.INSTANCE.compare(file, new File(dir, "missing")));
	}
}
