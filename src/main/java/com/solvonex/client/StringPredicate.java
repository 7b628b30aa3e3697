package com.solvonex.client;

public final class StringPredicate implements CharFilter {

	/**
	 * Delegates the test of text against value to ye.case_.
	 */
	@Override
	public boolean accept(CharSequence text) {
		return ye.case_(text, value);
	}

	private final String value;

	public StringPredicate(String value) {
		this.value = value;
	}


}
