package com.solvonex.client;

public final class StringPredicate implements CharFilter {

	/**
	 * Delegates the test of text against value to PhoneticRule.startsWith.
	 */
	@Override
	public boolean accept(CharSequence text) {
		return PhoneticRule.startsWith(text, value);
	}

	private final String value;

	public StringPredicate(String value) {
		this.value = value;
	}


}
