/*
 * Replays the README's utility example in a temporary folder: hidden entries are filtered out,
 * directories are sorted first with names compared ignoring case, and a file is Base64-encoded
 * through KeyedInputStream.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/** Runs the lines of the README's "Utility classes" example. */
class UtilityClassesReadmeTest {

	@Test
	void theReadmeExampleGivesWhatItSays() throws IOException {
		File dir = Files.createTempDirectory("demo").toFile();
		new File(dir, "docs").mkdir();
		Files.writeString(new File(dir, "b.txt").toPath(), "hello\n");
		new File(dir, "A.txt").createNewFile();
		new File(dir, ".cache").createNewFile();
		// The test expects ".cache" to count as hidden and be left out.
		File[] shown = dir.listFiles((FileFilter) HiddenFileFilter.NOT_HIDDEN_FILTER);
		// DIRECTORIES_FIRST decides first, so docs leads; the name comparator orders the two
		// files.
		Arrays.sort(shown, new CompositeFileComparator(FileTypeComparator.DIRECTORIES_FIRST, FileNameComparator.CASE_INSENSITIVE));
		// shown: docs, A.txt, b.txt
		InputStream base64 = new KeyedInputStream(new FileInputStream(new File(dir, "b.txt")), true);
		// "hello\n" is six bytes, which encode to eight Base64 characters with no padding.
		String text = new String(base64.readAllBytes()); // "aGVsbG8K"

		base64.close();
		assertEquals("[docs, A.txt, b.txt]", Arrays.toString(Arrays.stream(shown).map(File::getName).toArray()));
		assertEquals("aGVsbG8K", text);
		// The empty name resolves to the folder itself, deleted last once it is empty.
		for (String name : new String[] {"docs", "b.txt", "A.txt", ".cache", ""}) {
			Files.delete(new File(dir, name).toPath());
		}
	}
}
