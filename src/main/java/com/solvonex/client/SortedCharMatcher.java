/*
 * Matches one character against a set held as a sorted private copy so it can be binary-searched;
 * find returns 1 if text[offset] is in the set and 0 otherwise, and never reads start or end.
 */
package com.solvonex.client;

import java.util.Arrays;

public final class SortedCharMatcher extends CharMatcher {
	private final char[] sortedChars;

	public SortedCharMatcher(char[] chars) {
      this.sortedChars = chars.clone();
      Arrays.sort(this.sortedChars);
   }

	public int find(char[] text, int offset, int start, int end) {
      return Arrays.binarySearch(this.sortedChars, text[offset]) >= 0?1:0;
   }
}
