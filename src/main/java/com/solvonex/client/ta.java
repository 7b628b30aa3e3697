package com.solvonex.client;

/**
 * Argument checks.
 */
public final class ta {

	/**
	 * Throws IllegalArgumentException with message when expression is false.
	 */
	public static void float__13(boolean expression, String message) {
		if (!expression) {
			throw new IllegalArgumentException(message);
		}
	}
}
