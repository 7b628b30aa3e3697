package com.solvonex.client;

public interface Transformer {

	/**
	 * Implementations report a failed transformation by throwing ci.
	 */
	public Object transform(Object value) throws ci;
}
