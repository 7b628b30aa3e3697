package com.solvonex.client;

/**
 * A string decoder: turns a coded string back into its text.
 */
public interface h {

	String float__3(String text) throws ci;

	/**
	 * Takes a String only; anything else throws ci.
	 */
	Object float_(Object value) throws ci;
}
