package com.solvonex.client;

/**
 * Decides whether a name is accepted.
 */
public interface NamePredicate {

	boolean matches(String name);
}
