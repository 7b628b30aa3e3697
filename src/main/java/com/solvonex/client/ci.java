package com.solvonex.client;

/**
 * Checked failure of a decoding step.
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
