package com.solvonex.client;

/**
 * String checks.
 */
public final class lb {

	/**
	 * True for null and for "".
	 */
	public static boolean if__2(CharSequence cs) {
		return cs == null || cs.length() == 0;
	}
}
