package com.solvonex.client;

/**
 * The owner of a DualTextBuffer: gives the length its two codes are built to.
 */
public final class vh {

	private final int maxCodeLen = 4;

	public int void__8() {
		return maxCodeLen;
	}
}
