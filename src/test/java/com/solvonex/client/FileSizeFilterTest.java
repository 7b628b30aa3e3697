/*
 * Tests FileSizeFilter in its smaller-than mode, its toString and its refusal of a negative size.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileSizeFilterTest {

	@Test
	void smallerModeKeepsFilesUnderTheSize(@TempDir File dir) throws IOException {
		File file = new File(dir, "ten");
		Files.write(file.toPath(), new byte[10]);
		// The false mode accepts lengths strictly below the size: 10 < 11 passes and 10 < 10
		// fails.
		assertTrue(new FileSizeFilter(11, false).accept(file));
		assertFalse(new FileSizeFilter(10, false).accept(file));
		// A missing file has a File.length of 0, so it passes a size of 1.
		assertTrue(new FileSizeFilter(1, false).accept(new File(dir, "missing")));
		assertEquals("FileSizeFilter(<10)", new FileSizeFilter(10, false).toString());
		assertThrows(IllegalArgumentException.class, () -> new FileSizeFilter(-1));
	}
}
