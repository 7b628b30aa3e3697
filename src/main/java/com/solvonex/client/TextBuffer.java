/*
 * Base for character buffers that track a used length over a fixed array; subclasses supply
 * getChars, and toString uses it to read the first length characters.
 */
package com.solvonex.client;

public abstract class TextBuffer {
	public int length;
	public final BufferOwner owner;
	public final char[] buffer;

	public int length() {
		return this.length;
	}

	public abstract char[] getChars(int start, int end);

	public String toString() {
		return new String(this.getChars(0, this.length));
	}

	public TextBuffer(BufferOwner owner, int capacity) {
		this.owner = owner;
		this.length = 0;
		this.buffer = new char[capacity];
		this.length = 0;
	}

	/**
	 * Adopts the given array itself and treats all of it as filled.
	 */
	public TextBuffer(BufferOwner owner, char[] chars) {
		this.owner = owner;
		this.length = 0;
		this.buffer = chars;
		this.length = chars.length;
	}
}
