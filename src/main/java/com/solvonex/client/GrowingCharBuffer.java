package com.solvonex.client;

/**
 * A growing character buffer: ForwardingWriter appends to it and CharBufferReader reads it back.
 */
public final class GrowingCharBuffer {

	private final StringBuilder chars = new StringBuilder();

	/** The number of chars held. */
	public int length() {
		return chars.length();
	}

	public char charAt(int index) {
		return chars.charAt(index);
	}

	/** Copies the chars from start to end (exclusive) into destination at destinationIndex. */
	public void getChars(int start, int end, char[] destination, int destinationIndex) {
		chars.getChars(start, end, destination, destinationIndex);
	}

	/** Appends length chars of str, beginning at start. */
	public void appendStringRange(String str, int start, int length) {
		chars.append(str, start, start + length);
	}

	public void appendChars(char[] array) {
		chars.append(array);
	}

	public void appendString(String str) {
		chars.append(str);
	}

	public void append(char c) {
		chars.append(c);
	}

	/** Appends length chars of array, beginning at start. */
	public void appendCharsRange(char[] array, int start, int length) {
		chars.append(array, start, length);
	}
}
