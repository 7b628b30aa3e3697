package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class NameMatcherTest {

	@Test
	void wildcards() {
		s matcher = new NameMatcher("com.*.Foo?");
		assertTrue(matcher.void_("com.x.y.Foo1"));
		assertFalse(matcher.void_("com.x.Foo"));
		assertFalse(matcher.void_("org.x.Foo1"));
		assertFalse(matcher.void_(null));
		assertTrue(new NameMatcher("a.B").void_("a.B"));
		assertFalse(new NameMatcher("a.B").void_("a.b"));
		assertTrue(new NameMatcher("*").void_(""));
	}

	@Test
	void starRetriesLaterPositions() {
		assertTrue(new NameMatcher("a*b*c").void_("aXbYbZc"));
		assertTrue(new NameMatcher("*ab").void_("aab"));
		assertFalse(new NameMatcher("a*b").void_("aXbY"));
		assertTrue(new NameMatcher("a**").void_("a"));
	}
}
