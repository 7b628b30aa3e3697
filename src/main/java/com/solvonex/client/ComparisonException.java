package com.solvonex.client;

/**
 * A key could not be extracted for a comparison.
 */
public class ComparisonException extends Exception {

	private static final long serialVersionUID = 1L;

	public ComparisonException(String message) {
		super(message);
	}
}
