/*
 * An output stream on which every write, flush and close throws one stored IOException; the
 * no-argument constructor supplies a default message.
 */
package com.solvonex.client;

import java.io.IOException;
import java.io.OutputStream;

public final class FailingOutputStream extends OutputStream {

	private final IOException error;

	@Override
	public void close() throws IOException {
		throw error;
	}

	public FailingOutputStream(IOException error) {
		this.error = error;
	}

	public FailingOutputStream() {
		this(new IOException("Broken output stream"));
	}

	@Override
	public void write(int b) throws IOException {
		throw error;
	}

	@Override
	public void flush() throws IOException {
		throw error;
	}

}
