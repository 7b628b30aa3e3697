package com.solvonex.client;

/**
 * The current position of an iteration, moved along by its iterator.
 */
public final class Cursor<T> {
	private T current;

	public Cursor(T current) {
		this.current = current;
	}

	public T current() {
		return current;
	}

	public void setCurrent(T current) {
		this.current = current;
	}
}
