/*
 * Checks each CharFilter implementation on texts it should and should not accept: whole-text
 * equality, emptiness, prefix, membership in a char set, first-char membership and regex search.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/**
 * The pattern filters, each used through CharFilter.
 */
class CharFilterTest {

	@Test
	void wholeTextAndEmptyText() {
		CharFilter equals = new StringEquals("abc");
		assertTrue(equals.accept("abc"));
		assertFalse(equals.accept("abcd"));
		// only a String holding the text matches
		assertFalse(equals.accept(new StringBuilder("abc")));
		// A null text throws instead of giving false.
		assertThrows(NullPointerException.class, () -> equals.accept(null));

		CharFilter empty = new EmptyChecker();
		assertTrue(empty.accept(""));
		assertFalse(empty.accept(" "));
	}

	@Test
	void prefix() {
		// The prefix itself is accepted, while the shorter "a" and a text with the prefix later on
		// are not.
		CharFilter prefix = new StringPredicate("ab");
		assertTrue(prefix.accept("abc"));
		assertTrue(prefix.accept("ab"));
		assertFalse(prefix.accept("cab"));
		assertFalse(prefix.accept("a"));
	}

	@Test
	void characterSets() {
		// The boolean picks membership or its negation; the text must be exactly one char, so "bb"
		// and the empty text fail even for the set.
		CharFilter in = new CharacterSetFilter("abc", true);
		CharFilter notIn = new CharacterSetFilter("abc", false);
		assertTrue(in.accept("b"));
		assertFalse(in.accept("d"));
		assertFalse(in.accept("bb"));
		assertFalse(in.accept(""));
		assertTrue(notIn.accept("d"));
		assertFalse(notIn.accept("b"));

		// Only the first char is tested; the empty text fails in both modes because it has no
		// first char.
		CharFilter first = new FirstCharFilter("abc", true);
		CharFilter firstNot = new FirstCharFilter("abc", false);
		assertTrue(first.accept("bxx"));
		assertFalse(first.accept("xb"));
		assertFalse(first.accept(""));
		assertTrue(firstNot.accept("xb"));
		assertFalse(firstNot.accept("bx"));
		assertFalse(firstNot.accept(""));
	}

	@Test
	void regexFindsAMatchAnywhere() {
		// A match anywhere in the text is enough, so anchors are needed to match the whole text; a
		// bad pattern fails in the constructor.
		CharFilter regex = new RegexFilter("b+c");
		assertTrue(regex.accept("abbcd"));
		assertFalse(regex.accept("acb"));
		assertTrue(new RegexFilter("^a$").accept("a"));
		assertThrows(java.util.regex.PatternSyntaxException.class, () -> new RegexFilter("("));
	}
}
