package com.solvonex.client;

/**
 * The character tests the pattern filters share.
 */
public class ye {

	/**
	 * True when c occurs in chars.
	 */
	public static boolean void__9(CharSequence chars, char c) {
		for (int i = 0; i < chars.length(); i++) {
			if (chars.charAt(i) == c) {
				return true;
			}
		}
		return false;
	}

	/**
	 * True when input starts with prefix.
	 */
	public static boolean case_(CharSequence input, CharSequence prefix) {
		if (prefix.length() > input.length()) {
			return false;
		}
		for (int i = 0; i < prefix.length(); i++) {
			if (input.charAt(i) != prefix.charAt(i)) {
				return false;
			}
		}
		return true;
	}
}
