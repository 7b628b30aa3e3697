package com.solvonex.client;

/**
 * Checked failure of an encoding step.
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
