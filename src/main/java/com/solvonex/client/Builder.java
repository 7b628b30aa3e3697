package com.solvonex.client;

/**
 * A builder: void_ gives what has been built.
 */
public interface Builder<T> {

	T build();
}
