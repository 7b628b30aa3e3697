package com.solvonex.client;

/**
 * Thrown when a decoder (h, i) can't decode what it is given.
 */
public class ci extends Exception {

	private static final long serialVersionUID = 1L;

	public ci(String message) {
		super(message);
	}

	public ci(String message, Throwable cause) {
		super(message, cause);
	}
}
