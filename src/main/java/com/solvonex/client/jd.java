package com.solvonex.client;

/**
 * Thrown when an encoder (e, o) can't encode what it is given.
 */
public class jd extends Exception {

	private static final long serialVersionUID = 1L;

	public jd(String message) {
		super(message);
	}

	public jd(String message, Throwable cause) {
		super(message, cause);
	}
}
