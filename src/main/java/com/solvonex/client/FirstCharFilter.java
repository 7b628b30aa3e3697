/*
 * Accepts a non-empty sequence when PhoneticRule.contains for its first character against chars
 * equals expected; an empty sequence is never accepted.
 */
package com.solvonex.client;

public final class FirstCharFilter implements CharFilter {

	private final String chars;
	private final boolean expected;

	public FirstCharFilter(String chars, boolean expected) {
		this.chars = chars;
		this.expected = expected;
	}

	@Override
	public boolean accept(CharSequence v) {
		return v.length() > 0 && PhoneticRule.contains(chars, v.charAt(0)) == expected;
	}
}
