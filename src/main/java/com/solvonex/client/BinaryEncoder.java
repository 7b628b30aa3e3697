package com.solvonex.client;

/**
 * A binary encoder: data bytes to the bytes of their coded text.
 */
public interface BinaryEncoder {

	byte[] encode(byte[] data) throws EncoderException;

	Object encodeObject(Object value) throws EncoderException;
}
