package com.solvonex.client;

/**
 * A binary encoder: data bytes to the bytes of their coded text.
 */
public interface o {

	byte[] void__3(byte[] data) throws jd;

	Object void__2(Object value) throws jd;
}
