/*
 * Creates, detects, reads and deletes a symbolic link in a temporary directory, and requires the
 * platform to support links.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SymbolicLinksTest {
	@Test
	void createsReadsAndDeletesLinks(@TempDir Path dir) throws Exception {
		assertTrue(SymbolicLinks.isSupported());
		File target = dir.resolve("t").toFile();
		assertTrue(target.createNewFile());
		File link = dir.resolve("l").toFile();
		assertEquals(link, SymbolicLinks.createSymlink(link, target));
		assertTrue(SymbolicLinks.isSymlink(link));
		assertFalse(SymbolicLinks.isSymlink(target));
		assertEquals(target, SymbolicLinks.readSymlink(link));
		// The path given for the link already exists, so the very File passed in comes back.
		assertSame(target, SymbolicLinks.createSymlink(target, link));
		SymbolicLinks.delete(link);
		// Deleting the link leaves its target in place.
		assertFalse(link.exists());
		assertTrue(target.exists());
		// Deleting a link that is already gone throws IOException, and so does reading a plain
		// file as a link.
		assertThrows(IOException.class, () -> SymbolicLinks.delete(link));
		assertThrows(IOException.class, () -> SymbolicLinks.readSymlink(target));
	}
}
