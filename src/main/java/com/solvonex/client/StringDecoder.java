package com.solvonex.client;

/**
 * A string decoder: turns a coded string back into its text.
 */
public interface StringDecoder {

	String decode(String text) throws DecoderException;

	/**
	 * Takes a String only; anything else throws DecoderException.
	 */
	Object decodeObject(Object value) throws DecoderException;
}
