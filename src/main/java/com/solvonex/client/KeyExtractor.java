package com.solvonex.client;

/**
 * Gives the key an object is compared by.
 */
public interface KeyExtractor {

	Object extract(Object value) throws ComparisonException;
}
