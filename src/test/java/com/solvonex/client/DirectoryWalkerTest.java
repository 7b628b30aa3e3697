/*
 * Checks DirectoryWalker's depth-first walk over a small tree, using a Lister subclass that
 * records each event as text. Filters decide which directories are entered and which files are
 * reported. A depth limit stops descent, a failed listing is reported as restricted, and a cancel
 * check aborts the walk with an exception.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DirectoryWalkerTest {

	/** Records each directory ("depth:name/"), file ("depth:name") and failed listing ("depth:name!"). */
	static class Lister extends DirectoryWalker<String> {
		String cancelAt = "";

		Lister(FileAndNameFilter directoryFilter, FileAndNameFilter fileFilter, int depthLimit) {
			super(directoryFilter, fileFilter, depthLimit);
		}

		@Override
		public File[] filterDirectoryContents(File directory, int depth, File[] files) {
			if (files != null) {
				Arrays.sort(files);
			}
			return files;
		}

		@Override
		public void handleDirectoryStart(File directory, int depth, Collection<String> results) {
			results.add(depth + ":" + directory.getName() + "/");
		}

		@Override
		public void handleFile(File file, int depth, Collection<String> results) {
			results.add(depth + ":" + file.getName());
		}

		@Override
		public void handleRestricted(File directory, int depth, Collection<String> results) {
			results.add(depth + ":" + directory.getName() + "!");
		}

		@Override
		public boolean isCancelled(File file, int depth, Collection<String> results) {
			return file.getName().equals(cancelAt);
		}
	}

	@TempDir
	File dir;
	File root;
	final List<String> results = new ArrayList<>();

	@BeforeEach
	void makeTree() throws IOException {
		root = new File(dir, "root");
		// The tree holds a.txt and the empty empty.txt at the top, h.txt in .hidden, c.txt in sub
		// and d.txt in sub/deeper.
		assertTrue(new File(root, ".hidden").mkdirs() && new File(root, "sub/deeper").mkdirs());
		for (String name : new String[] {"a.txt", ".hidden/h.txt", "sub/c.txt", "sub/deeper/d.txt"}) {
			Files.writeString(new File(root, name).toPath(), "x");
		}
		assertTrue(new File(root, "empty.txt").createNewFile());
	}

	@Test
	void walksDepthFirstThroughTheFilters() throws IOException {
		// The hidden folder is skipped and the zero-byte empty.txt fails the one-byte minimum;
		// with -1 the walk reaches depth 3.
		new Lister(HiddenFileFilter.NOT_HIDDEN_FILTER, new FileSizeFilter(1), -1).traverse(root, results);
		assertEquals(List.of("0:root/", "1:a.txt", "1:sub/", "2:c.txt", "2:deeper/", "3:d.txt"), results);
	}

	@Test
	void depthLimitAndFailedListings() throws IOException {
		new Lister(null, null, 1).traverse(root, results);
		// With depth limit 1, the top-level directories are reported but not entered.
		assertEquals(List.of("0:root/", "1:.hidden/", "1:a.txt", "1:empty.txt", "1:sub/"), results);
		results.clear();
		new Lister(null, null, -1).traverse(new File(root, "a.txt"), results);
		// A plain file given as root is started as a directory, and its failed listing is reported
		// one level down.
		assertEquals(List.of("0:a.txt/", "1:a.txt!"), results);
		assertThrows(NullPointerException.class, () -> new Lister(null, null, -1).traverse(null, results));
	}

	@Test
	void cancellingStopsTheWalk() {
		Lister lister = new Lister(null, null, -1);
		lister.cancelAt = "c.txt";
		assertThrows(WalkCancelledException.class, () -> lister.traverse(root, results));
		// The check runs before c.txt is handled, so the last record is its parent, sub.
		assertEquals("1:sub/", results.get(results.size() - 1));
	}
}
