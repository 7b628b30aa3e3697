package com.solvonex.client;

/**
 * Decides whether a name is accepted.
 */
public interface s {

	boolean void_(String name);
}
