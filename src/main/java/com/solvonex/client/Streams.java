/*
 * Static helpers that pump characters or bytes from a source to a destination through a
 * 4096-element buffer. Byte-to-character copies wrap the input in an InputStreamReader, and
 * character-to-byte writes wrap the output in an OutputStreamWriter. Overloads without an encoding
 * use the platform default charset. No method closes the streams it is given.
 */
package com.solvonex.client;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;
import java.nio.charset.Charset;

@Deprecated
public final class Streams {
	private static final int BUFFER_SIZE = 4096;

	/**
	 * Reads until read returns -1 and returns the number of characters copied. The count is an
	 * int, so it wraps past Integer.MAX_VALUE.
	 */
	public static int copy(Reader input, Writer output)
			throws IOException {
		char[] buffer = new char[BUFFER_SIZE];
		int count = 0;
		int n = 0;
		while (-1 != (n = input.read(buffer))) {
			output.write(buffer, 0, n);
			count += n;
		}
		return count;
	}

	public static void writeBytes(final byte[] input, final OutputStream output) throws IOException {
		output.write(input);
	}

	@Deprecated
	public static void writeString(final String input, final OutputStream output) throws IOException {
		final StringReader in = new StringReader(input);
		final OutputStreamWriter out = new OutputStreamWriter(output, Charset.defaultCharset());
		Streams.copy(in, out);
		// OutputStreamWriter holds encoded bytes in its own buffer, and the wrapper is dropped
		// without closing, so without this flush the tail could never reach output.
		out.flush();
	}

	public static void writeReader(final Reader input, final OutputStream output, String encoding) throws IOException {
		// An unknown encoding name fails here with UnsupportedEncodingException, before any data
		// is read.
		final OutputStreamWriter out = new OutputStreamWriter(output, encoding);
		Streams.copy(input, out);
		out.flush();
	}

	public static void writeString(final String input, final OutputStream output, String encoding) throws IOException {
		final StringReader in = new StringReader(input);
		final OutputStreamWriter out = new OutputStreamWriter(output, encoding);
		Streams.copy(in, out);
		out.flush();
	}

	public static void writeString(final String input, final Writer output) throws IOException {		
		output.write(input);
	}

	/**
	 * Same loop as the Reader version, over bytes.
	 */
	public static int copy(InputStream input, OutputStream output)
			throws IOException {
		byte[] buffer = new byte[BUFFER_SIZE];
		int count = 0;
		int n = 0;
		while (-1 != (n = input.read(buffer))) {
			output.write(buffer, 0, n);
			count += n;
		}
		return count;
	}

	public static void copy(InputStream input, Writer output, final String encoding)
			throws IOException {
		InputStreamReader in = new InputStreamReader(input, encoding);
		// The Writer is not flushed here, so the caller has to flush it.
		copy(in, output);
	}

	@Deprecated
	public static void writeReader(final Reader input, final OutputStream output) throws IOException {
		final OutputStreamWriter out = new OutputStreamWriter(output, Charset.defaultCharset());
		Streams.copy(input, out);
		out.flush();
	}

	@Deprecated
	public static void copyBytes(byte[] input, Writer output) throws IOException {
		final InputStream in = new ByteArrayInputStream(input);
		// The bytes are decoded with the platform default charset through the deprecated stream
		// copy.
		Streams.copy(in, output);
	}

	@Deprecated
	public static void copy(InputStream input, Writer output) throws IOException {
		InputStreamReader in = new InputStreamReader(input, Charset.defaultCharset());
		Streams.copy(in, output);
	}

	public static void copyBytes(byte[] input, Writer output,final String encoding) throws IOException {
		final InputStream in = new ByteArrayInputStream(input);
		Streams.copy(in, output,encoding);
	}
}
