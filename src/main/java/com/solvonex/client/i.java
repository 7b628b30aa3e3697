package com.solvonex.client;

/**
 * A binary decoder: bytes of coded text back to the data bytes.
 */
public interface i {

	byte[] float__2(byte[] data) throws ci;

	Object float_(Object value) throws ci;
}
