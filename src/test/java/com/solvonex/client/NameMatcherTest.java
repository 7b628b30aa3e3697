/*
 * Checks NameMatcher's wildcards: '*' matches any run of characters, including dots and none, and
 * '?' matches exactly one. Matching is case-sensitive, and null never matches.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class NameMatcherTest {

	@Test
	void wildcards() {
		NamePredicate matcher = new NameMatcher("com.*.Foo?");
		assertTrue(matcher.matches("com.x.y.Foo1"));
		// '?' needs one character after "Foo", so "Foo" alone fails.
		assertFalse(matcher.matches("com.x.Foo"));
		assertFalse(matcher.matches("org.x.Foo1"));
		assertFalse(matcher.matches(null));
		assertTrue(new NameMatcher("a.B").matches("a.B"));
		assertFalse(new NameMatcher("a.B").matches("a.b"));
		assertTrue(new NameMatcher("*").matches(""));
	}

	@Test
	void starRetriesLaterPositions() {
		// The star has to retry later positions; here "b" matches at its second occurrence.
		assertTrue(new NameMatcher("a*b*c").matches("aXbYbZc"));
		assertTrue(new NameMatcher("*ab").matches("aab"));
		// The pattern must cover the whole name, so the trailing "Y" fails.
		assertFalse(new NameMatcher("a*b").matches("aXbY"));
		assertTrue(new NameMatcher("a**").matches("a"));
	}
}
