package com.solvonex.client;

/**
 * Encodes an object; unsupported input throws jd.
 */
public interface l {

	Object void__2(Object value) throws jd;
}
