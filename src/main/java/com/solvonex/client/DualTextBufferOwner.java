package com.solvonex.client;

/**
 * The owner of a DualTextBuffer: gives the length its two codes are built to.
 */
public final class DualTextBufferOwner {

	private final int maxCodeLen = 4;

	public int getMaxCodeLen() {
		return maxCodeLen;
	}
}
