/*
 * Base type for character-set matchers, with shared preset instances for common characters and
 * factories that pick the implementation by how many characters are given. Subclasses supply find
 * over a window of a char buffer; the two-argument find uses the whole array as that window. The
 * presets are created once and returned by their accessors, while each call to an of factory with
 * real input builds a new matcher.
 */
package com.solvonex.client;

public abstract class CharMatcher {
	private static final CharMatcher SPACE = new SingleCharMatcher(' ');
	private static final CharMatcher NONE = new NoneMatcher();
	private static final CharMatcher TAB = new SingleCharMatcher('\t');
	private static final CharMatcher WHITESPACE = new SortedCharMatcher(" \t\n\r\f".toCharArray());
	private static final CharMatcher QUOTES = new SortedCharMatcher("'\"".toCharArray());
	private static final CharMatcher COMMA = new SingleCharMatcher(',');
	private static final CharMatcher SINGLE_QUOTE = new SingleCharMatcher('\'');
	private static final CharMatcher DOUBLE_QUOTE = new SingleCharMatcher('"');
	private static final CharMatcher ANY_WHITESPACE = new SpaceOrControlMatcher();
	public CharMatcher() {
	}
	public static CharMatcher anyWhitespace() {
		return ANY_WHITESPACE;
	}
	public static CharMatcher whitespace() {
		return WHITESPACE;
	}
	public static CharMatcher space() {
		return SPACE;
	}
	public abstract int find(final char[] buffer, final int pos, final int bufferStart,
			final int bufferEnd);
	public static CharMatcher doubleQuote() {
		return DOUBLE_QUOTE;
	}
	public static CharMatcher none() {
		return NONE;
	}
	/**
	 * Input that StringChecks.isEmpty accepts yields the shared NONE; one character gets a
	 * SingleCharMatcher; longer strings such as ",;" get a SortedCharMatcher over all their
	 * characters.
	 */
	public static CharMatcher of(final String chars) {
		if (StringChecks.isEmpty(chars)) {
			return NONE;
		}
		if (chars.length() == 1) {
			return new SingleCharMatcher(chars.charAt(0));
		}
		return new SortedCharMatcher(chars.toCharArray());
	}
	public static CharMatcher comma() {
		return COMMA;
	}
	public static CharMatcher singleQuote() {
		return SINGLE_QUOTE;
	}
	public static CharMatcher quotes() {
		return QUOTES;
	}
	public static CharMatcher of(final char match) {
		return new SingleCharMatcher(match);
	}
	/**
	 * Same size-based choice as the String form, with null or a zero-length array giving NONE.
	 */
	public static CharMatcher of(final char... chars) {
		if (chars == null || chars.length == 0) {
			return NONE;
		}
		if (chars.length == 1) {
			return new SingleCharMatcher(chars[0]);
		}
		return new SortedCharMatcher(chars);
	}
	public int find(final char[] buffer, final int pos) {
		return find(buffer, pos, 0, buffer.length);
	}
	public static CharMatcher ofLiteral(final String characters) {
		if (StringChecks.isEmpty(characters)) {
			return NONE;
		}
		return new LiteralMatcher(characters);
	}
	public static CharMatcher tab() {
		return TAB;
	}
}
