package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class CharMatcherTest {

	// 0 'a', 1 ',', 2 ' ', 3 'b', 4 tab, 5 ''', 6 'x', 7 '"', 8 control char 1
	private static final char[] TEXT = "a, b\t'x\"\u0001".toCharArray();

	@Test
	void predefinedMatchersFindTheirCharacters() {
		assertEquals(1, CharMatcher.comma().find(TEXT, 1));
		assertEquals(0, CharMatcher.comma().find(TEXT, 0));
		assertEquals(1, CharMatcher.space().find(TEXT, 2));
		assertEquals(1, CharMatcher.tab().find(TEXT, 4));
		assertEquals(1, CharMatcher.singleQuote().find(TEXT, 5));
		assertEquals(1, CharMatcher.doubleQuote().find(TEXT, 7));
		assertEquals(1, CharMatcher.quotes().find(TEXT, 5));
		assertEquals(1, CharMatcher.quotes().find(TEXT, 7));
		assertEquals(0, CharMatcher.quotes().find(TEXT, 6));
		assertEquals(1, CharMatcher.whitespace().find(TEXT, 2));
		assertEquals(1, CharMatcher.whitespace().find(TEXT, 4));
		// whitespace is the five listed characters; anyWhitespace takes every control char too
		assertEquals(0, CharMatcher.whitespace().find(TEXT, 8));
		assertEquals(1, CharMatcher.anyWhitespace().find(TEXT, 8));
		assertEquals(0, CharMatcher.anyWhitespace().find(TEXT, 0));
		for (int i = 0; i < TEXT.length; i++) {
			assertEquals(0, CharMatcher.none().find(TEXT, i));
		}
		assertSame(CharMatcher.comma(), CharMatcher.comma());
	}

	@Test
	void customMatchersFromCharsAndStrings() {
		assertEquals(1, CharMatcher.of('b').find(TEXT, 3));
		CharMatcher set = CharMatcher.of('x', 'b');
		assertEquals(1, set.find(TEXT, 3));
		assertEquals(1, set.find(TEXT, 6));
		assertEquals(0, set.find(TEXT, 0));
		assertEquals(1, CharMatcher.of("b").find(TEXT, 3));
		assertEquals(1, CharMatcher.of("xb").find(TEXT, 6));
		// null or empty gives the shared matcher of nothing
		assertSame(CharMatcher.none(), CharMatcher.of());
		assertSame(CharMatcher.none(), CharMatcher.of((char[]) null));
		assertSame(CharMatcher.none(), CharMatcher.of(""));
		assertSame(CharMatcher.none(), CharMatcher.of((String) null));
		assertSame(CharMatcher.none(), CharMatcher.ofLiteral(null));
	}

	@Test
	void literalMatchesTheWholeStringWithinTheBufferEnd() {
		assertEquals(3, CharMatcher.ofLiteral("b\t'").find(TEXT, 3));
		assertEquals(0, CharMatcher.ofLiteral("b\tx").find(TEXT, 3));
		assertEquals(1, CharMatcher.ofLiteral("\u0001").find(TEXT, 8));
		assertEquals(0, CharMatcher.ofLiteral("\u0001z").find(TEXT, 8));
		assertEquals(0, CharMatcher.ofLiteral("a,").find(TEXT, 0, 0, 1));
	}

	@Test
	void sortedCharMatcherSortsACopy() {
		char[] chars = { 'z', 'a', 'm' };
		SortedCharMatcher matcher = new SortedCharMatcher(chars);
		assertArrayEquals(new char[] { 'z', 'a', 'm' }, chars);
		assertEquals(1, matcher.find("m".toCharArray(), 0));
		assertEquals(1, matcher.find("z".toCharArray(), 0));
		assertEquals(0, matcher.find("b".toCharArray(), 0));
	}
}
