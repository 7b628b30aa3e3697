package com.solvonex.client;

/**
 * A builder: build gives what has been built.
 */
public interface Builder<T> {

	T build();
}
