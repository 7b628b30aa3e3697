package com.solvonex.client;

/**
 * Thrown when an encoder (StringEncoder, BinaryEncoder) can't encode what it is given.
 */
public class EncoderException extends Exception {

	private static final long serialVersionUID = 1L;

	public EncoderException(String message) {
		super(message);
	}

	public EncoderException(String message, Throwable cause) {
		super(message, cause);
	}
}
