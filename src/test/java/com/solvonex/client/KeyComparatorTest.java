/*
 * Checks that KeyComparator orders values by the key its KeyExtractor returns, here the string
 * length.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class KeyComparatorTest {

	/**
	 * Throws ComparisonException for null so the failure path of compare can be exercised.
	 */
	private static final KeyExtractor LENGTH = value -> {
		if (value == null) {
			throw new ComparisonException("no key");
		}
		return value.toString().length();
	};

	@Test
	void comparesByTheExtractedKey() {
		List<String> words = new ArrayList<>(List.of("ccc", "a", "bb"));
		words.sort(new KeyComparator(LENGTH));
		assertEquals(List.of("a", "bb", "ccc"), words);
		// "a" and "b" both have length 1, so they compare as equal.
		assertEquals(0, new KeyComparator(LENGTH).compare("a", "b"));
	}

	@SuppressWarnings("deprecation")
	@Test
	void failedExtractionAndNoExtractorThrow() {
		// The extractor's ComparisonException reaches the caller as an IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> new KeyComparator(LENGTH).compare(null, "abc"));
		// The deprecated no-argument constructor gives no extractor, and compare then throws
		// NullPointerException.
		assertThrows(NullPointerException.class, () -> new KeyComparator().compare("a", "b"));
	}
}
