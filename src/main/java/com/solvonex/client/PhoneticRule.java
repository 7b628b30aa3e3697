package com.solvonex.client;

import java.util.regex.Pattern;

/**
 * A phonetic rule: where the pattern stands in the input with the left context before it and the
 * right context after it, it gives the phoneme. The contexts are regular expressions, matched
 * against the end of the text before the pattern and the start of the text after it; "" matches
 * anything.
 */
public final class PhoneticRule {

	private final String pattern;
	private final Pattern left;
	private final Pattern right;
	private final Phoneme phoneme;

	public PhoneticRule(String pattern, String leftContext, String rightContext, Phoneme phoneme) {
		this.pattern = pattern;
		this.left = Pattern.compile(leftContext + "$");
		this.right = Pattern.compile("^" + rightContext);
		this.phoneme = phoneme;
	}

	public String getPattern() {
		return pattern;
	}

	public Phoneme getPhoneme() {
		return phoneme;
	}

	public boolean matchesAt(CharSequence input, int position) {
		int end = position + pattern.length();
		return end <= input.length()
				&& pattern.contentEquals(input.subSequence(position, end))
				&& left.matcher(input.subSequence(0, position)).find()
				&& right.matcher(input.subSequence(end, input.length())).find();
	}

	/**
	 * True when c occurs in chars.
	 */
	public static boolean contains(CharSequence chars, char c) {
		return chars.toString().indexOf(c) >= 0;
	}

	/**
	 * True when input starts with prefix.
	 */
	public static boolean startsWith(CharSequence input, CharSequence prefix) {
		return prefix.length() <= input.length() && StringRegions.regionMatches(input, false, 0, prefix, 0, prefix.length());
	}
}
