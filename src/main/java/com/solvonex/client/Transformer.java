package com.solvonex.client;

public interface Transformer {

	/**
	 * Implementations report a failed transformation by throwing DecoderException.
	 */
	public Object transform(Object value) throws DecoderException;
}
