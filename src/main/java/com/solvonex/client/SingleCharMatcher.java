/*
 * Checks whether the character at pos is the given one, giving a match length of 1 or 0.
 */
package com.solvonex.client;

/**
 * Matches one given character.
 */
public final class SingleCharMatcher extends CharMatcher {
	private final char ch;

	public SingleCharMatcher(char ch) {
		this.ch = ch;
	}

	@Override
	public int find(char[] buffer, int pos, int bufferStart, int bufferEnd) {
		return ch == buffer[pos] ? 1 : 0;
	}
}
