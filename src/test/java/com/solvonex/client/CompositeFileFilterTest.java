/*
 * Checks that CompositeFileFilter accepts a file when any member filter does, through both the
 * File form and the directory-plus-name form. Its member list can be edited, is read back only
 * through an unmodifiable view, and is copied from the caller's list.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CompositeFileFilterTest {

	@TempDir
	File dir;

	private File file(String name, int size) throws IOException {
		File file = new File(dir, name);
		// Each file is filled with size zero bytes, so its length is exactly size.
		Files.write(file.toPath(), new byte[size]);
		return file;
	}

	@Test
	void listsTheFilesThatAnyFilterAccepts() throws IOException {
		file("big.dat", 100);
		file("small.dat", 99);
		file(".hidden", 0);
		// big.dat passes the size filter at exactly 100 bytes, .hidden passes the hidden filter,
		// and small.dat at 99 bytes fails both.
		CompositeFileFilter filter = new CompositeFileFilter(new FileSizeFilter(100), HiddenFileFilter.HIDDEN_FILTER);

		String[] names = dir.list(filter);
		Arrays.sort(names);
		assertArrayEquals(new String[] {".hidden", "big.dat"}, names);
		assertEquals(2, dir.listFiles((FileFilter) filter).length);
		assertEquals("CompositeFileFilter(FileSizeFilter(>=100),HiddenFileFilter)", filter.toString());
	}

	@Test
	void listCallsChangeWhatIsAccepted() throws IOException {
		File file = file("a.txt", 1);
		CompositeFileFilter filter = new CompositeFileFilter();
		// With no members, nothing is accepted.
		assertFalse(filter.accept(file));

		filter.addFilter(FalseFileFilter.FALSE);
		filter.addFilter(AcceptAllFilter.ACCEPT_ALL);
		assertTrue(filter.accept(dir, "a.txt"));
		assertTrue(filter.removeFilter(AcceptAllFilter.ACCEPT_ALL));
		assertFalse(filter.accept(file));

		filter.setFilters(List.of(new FileSizeFilter(2), new FileSizeFilter(1, false)));
		assertFalse(filter.accept(file));
		assertThrows(UnsupportedOperationException.class, () -> filter.getFilters().add(AcceptAllFilter.DEFAULT));

		List<FileAndNameFilter> filters = new ArrayList<>(List.of(AcceptAllFilter.ACCEPT_ALL));
		CompositeFileFilter copy = new CompositeFileFilter(filters);
		// Clearing the caller's list afterwards leaves the filter's own copy intact.
		filters.clear();
		assertTrue(copy.accept(file));
		assertThrows(IllegalArgumentException.class, () -> new CompositeFileFilter(null, FalseFileFilter.INSTANCE));
	}
}
