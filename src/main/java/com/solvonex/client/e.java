package com.solvonex.client;

/**
 * A string encoder: turns a string into its coded form.
 */
public interface e {

	String void_(String text) throws jd;

	/**
	 * Takes a String only; anything else throws jd.
	 */
	Object void__2(Object value) throws jd;
}
