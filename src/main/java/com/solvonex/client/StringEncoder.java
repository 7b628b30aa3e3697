package com.solvonex.client;

/**
 * A string encoder: turns a string into its coded form.
 */
public interface StringEncoder {

	String encode(String text) throws EncoderException;

	/**
	 * Takes a String only; anything else throws EncoderException.
	 */
	Object encodeObject(Object value) throws EncoderException;
}
