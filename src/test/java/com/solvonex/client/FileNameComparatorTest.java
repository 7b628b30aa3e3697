/*
 * Tests FileNameComparator on file names alone, ignoring parent folders. It covers the
 * case-sensitive, case-insensitive and reversed instances, a null case rule, and SYSTEM.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.Test;

class FileNameComparatorTest {

	private final File upper = new File("dir", "B");
	private final File lower = new File("other", "a");

	@Test
	void caseRulesAndReversals() {
		// Case-sensitive order puts "B" before "a" because uppercase letters come before
		// lowercase.
		assertTrue(FileNameComparator.DEFAULT.compare(upper, lower) < 0);
		assertTrue(FileNameComparator.REVERSE.compare(upper, lower) > 0);
		// A null case rule orders like the case-sensitive default.
		assertTrue(new FileNameComparator(null).compare(upper, lower) < 0);
		assertTrue(FileNameComparator.CASE_INSENSITIVE.compare(upper, lower) > 0);
		assertTrue(FileNameComparator.CASE_INSENSITIVE_REVERSE.compare(upper, lower) < 0);
		assertEquals(0, FileNameComparator.CASE_INSENSITIVE.compare(new File("x/A"), new File("y/a")));
		// SYSTEM ignores case exactly when the separator is a backslash, as on Windows.
		assertEquals(File.separatorChar == '\\', FileNameComparator.SYSTEM.compare(new File("A"), new File("a")) == 0);
	}
}
