package com.solvonex.client;

/**
 * Thrown when a decoder (StringDecoder, BinaryDecoder) can't decode what it is given.
 */
public class DecoderException extends Exception {

	private static final long serialVersionUID = 1L;

	public DecoderException(String message) {
		super(message);
	}

	public DecoderException(String message, Throwable cause) {
		super(message, cause);
	}
}
