package com.solvonex.client;

/**
 * Returns transformed bytes; a failed transform throws the checked DecoderException.
 */
public interface ByteTransform extends Transformer {

	byte[] transform(byte[] input) throws DecoderException;
}
