package com.solvonex.client;

public final class CharStack extends sk {

	public CharStack(ik sb, char[] data) {
		super(sb, data);
		this.owner = sb;
	}

	public char peek() {
		return this.new_[this.position()];
	}

	public char pop() {
		char result = this.peek();
		--this.case_;
		return result;
	}

	public void push(char c) {
		++this.case_;
		this.new_[this.position()] = c;
	}

	/**
	 * The stack fills the array from its end toward index 0. With length 8, the first push makes
	 * case_ 1 and writes index 7.
	 */
	public int position() {
		return this.new_.length - this.case_;
	}

	@Override
	public char[] slice(int fromIndex, int length) {
		char[] result = new char[length];
		// fromIndex counts from the current top, not from array index 0.
		System.arraycopy(this.new_, this.new_.length - this.case_ + fromIndex, result, 0, length);
		return result;
	}

	public final ik owner;
}
