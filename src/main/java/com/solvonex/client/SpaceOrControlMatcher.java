package com.solvonex.client;

/**
 * Matches any space or control character, everything up to ' '.
 */
public final class SpaceOrControlMatcher extends CharMatcher {

	@Override
	public int find(char[] buffer, int pos, int bufferStart, int bufferEnd) {
		return buffer[pos] <= ' ' ? 1 : 0;
	}
}
