/*
 * String helpers that turn underscore- or space-separated words into title case and mask text with
 * asterisks.
 */
package com.solvonex.client;

public final class TextUtil {

	public static String toTitleCase(String input) {
		if (input.length() > 0) {
			char first = input.charAt(0);
			String titlecased = "" + Character.toUpperCase(first);
			for (int i = 1; i < input.length(); i++) {
				char c = input.charAt(i);
				if (c == '_' || c == ' ') {
					c = ' ';
					titlecased += c;
					// Only a following lowercase ASCII letter is capitalised: "hello_world" gives
					// "Hello World", while "a_1b" gives "A 1b".
					if (i + 1 < input.length() && input.charAt(i + 1) >= 'a' && input.charAt(i + 1) <= 'z')
						titlecased += Character.toUpperCase(input.charAt(++i));
				} else {
					titlecased += c;
				}
			}
			return titlecased;
		}
		return input;
	}

	public static String mask(String text) {
		String censored = "";
		for (int i = 0; i < text.length(); i++)
			censored += "*";
		return censored;
	}
}
