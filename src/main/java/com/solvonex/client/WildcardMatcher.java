package com.solvonex.client;

/**
 * Wildcard name matching: '?' stands for one character and '*' for any run of characters,
 * including none. Case counts.
 */
public final class WildcardMatcher {

	/**
	 * Two nulls match; one null matches nothing.
	 */
	public static boolean matches(String name, String pattern) {
		if (name == null || pattern == null) {
			return name == pattern;
		}
		int n = 0;
		int p = 0;
		// Where the last '*' was seen, and the name position it was tried against.
		int star = -1;
		int mark = 0;
		while (n < name.length()) {
			if (p < pattern.length() && (pattern.charAt(p) == '?' || pattern.charAt(p) == name.charAt(n))) {
				n++;
				p++;
			} else if (p < pattern.length() && pattern.charAt(p) == '*') {
				star = p++;
				mark = n;
			} else if (star >= 0) {
				// Let the last '*' take one more character and retry from there.
				p = star + 1;
				n = ++mark;
			} else {
				return false;
			}
		}
		while (p < pattern.length() && pattern.charAt(p) == '*') {
			p++;
		}
		return p == pattern.length();
	}
}
