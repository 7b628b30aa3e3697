package com.solvonex.client;

/**
 * A growing character buffer: ForwardingWriter appends to it and CharBufferReader reads it back.
 */
public final class qa {

	private final StringBuilder chars = new StringBuilder();

	/** The number of chars held. */
	public int float__29() {
		return chars.length();
	}

	public char charAt(int index) {
		return chars.charAt(index);
	}

	/** Copies the chars from start to end (exclusive) into destination at destinationIndex. */
	public void void__40(int start, int end, char[] destination, int destinationIndex) {
		chars.getChars(start, end, destination, destinationIndex);
	}

	/** Appends length chars of str, beginning at start. */
	public void void__53(String str, int start, int length) {
		chars.append(str, start, start + length);
	}

	public void void__16(char[] array) {
		chars.append(array);
	}

	public void const__3(String str) {
		chars.append(str);
	}

	public void append(char c) {
		chars.append(c);
	}

	/** Appends length chars of array, beginning at start. */
	public void void__57(char[] array, int start, int length) {
		chars.append(array, start, length);
	}
}
