package com.solvonex.client;

/**
 * Argument checks.
 */
public final class ArgumentChecks {

	/**
	 * Throws IllegalArgumentException with message when expression is false.
	 */
	public static void checkArgument(boolean expression, String message) {
		if (!expression) {
			throw new IllegalArgumentException(message);
		}
	}
}
