package com.solvonex.client;

/**
 * Matches a whole string at pos, returning its length; 0 when it does not fit before bufferEnd.
 */
public final class LiteralMatcher extends CharMatcher {
	private final char[] chars;

	public LiteralMatcher(String str) {
		this.chars = str.toCharArray();
	}

	@Override
	public int find(char[] buffer, int pos, int bufferStart, int bufferEnd) {
		if (pos + chars.length > bufferEnd) {
			return 0;
		}
		for (int i = 0; i < chars.length; i++) {
			if (chars[i] != buffer[pos + i]) {
				return 0;
			}
		}
		return chars.length;
	}
}
