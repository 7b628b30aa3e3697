package com.solvonex.client;

/**
 * String checks.
 */
public final class StringChecks {

	/**
	 * True for null and for "".
	 */
	public static boolean isEmpty(CharSequence cs) {
		return cs == null || cs.length() == 0;
	}
}
