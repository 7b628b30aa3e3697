package com.solvonex.client;

/**
 * A binary decoder: bytes of coded text back to the data bytes.
 */
public interface BinaryDecoder {

	byte[] decode(byte[] data) throws DecoderException;

	Object decodeObject(Object value) throws DecoderException;
}
