package com.solvonex.client;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the wrapped stream encoded (doEncode true) or decoded by a base-N codec: BaseNCodec for Base64, Base32Codec
 * for Base32. KeyedInputStream and Base32InputStream pass on their doEncode flag, false by
 * default. The whole input is read and converted at the first read.
 */
public class BaseNInputStream extends InputStream {

	private final InputStream in;
	private final BaseNCodec codec;
	private final boolean doEncode;
	private InputStream converted;

	public BaseNInputStream(InputStream in, BaseNCodec codec, boolean doEncode) {
		this.in = in;
		this.codec = codec;
		this.doEncode = doEncode;
	}

	@Override
	public int read() throws IOException {
		if (converted == null) {
			byte[] data = in.readAllBytes();
			converted = new ByteArrayInputStream(doEncode ? codec.encode(data) : codec.decode(data));
		}
		return converted.read();
	}

	@Override
	public void close() throws IOException {
		in.close();
	}
}
