package com.solvonex.client;

public final class CharStack extends TextBuffer {

	public CharStack(BufferOwner owner, char[] data) {
		super(owner, data);
		this.owner = owner;
	}

	public char peek() {
		return this.buffer[this.position()];
	}

	public char pop() {
		char result = this.peek();
		--this.length;
		return result;
	}

	public void push(char c) {
		++this.length;
		this.buffer[this.position()] = c;
	}

	/**
	 * The stack fills the array from its end toward index 0. With length 8, the first push makes
	 * length 1 and writes index 7.
	 */
	public int position() {
		return this.buffer.length - this.length;
	}

	@Override
	public char[] getChars(int fromIndex, int length) {
		char[] result = new char[length];
		// fromIndex counts from the current top, not from array index 0.
		System.arraycopy(this.buffer, this.buffer.length - this.length + fromIndex, result, 0, length);
		return result;
	}

	public final BufferOwner owner;
}
