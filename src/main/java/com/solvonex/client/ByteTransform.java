package com.solvonex.client;

/**
 * Returns transformed bytes; a failed transform throws the checked ci.
 */
public interface ByteTransform extends Transformer {

	byte[] transform(byte[] input) throws ci;
}
