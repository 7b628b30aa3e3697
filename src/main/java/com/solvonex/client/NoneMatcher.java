/*
 * Returns 0 from find for every buffer and position, so it never matches.
 */
package com.solvonex.client;

/**
 * Matches nothing.
 */
public final class NoneMatcher extends CharMatcher {

	@Override
	public int find(char[] buffer, int pos, int bufferStart, int bufferEnd) {
		return 0;
	}
}
