/*
 * Wraps an output stream so subclasses can observe writes and errors: every write override calls
 * beforeWrite with the byte count, writes to the wrapped stream, then calls afterWrite, and any
 * IOException from these or from flush and close goes to handleError, which rethrows by default.
 */
package com.solvonex.client;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class HookedOutputStream extends FilterOutputStream {
	public HookedOutputStream(final OutputStream outputStream) {
		super(outputStream);
	}
	public void afterWrite(int n) throws IOException {
	}
	public void beforeWrite(int n) throws IOException {
	}
	public void handleError(final IOException e) throws IOException {
		throw e;
	}
	/**
	 * Closes the wrapped stream directly, with no flush first.
	 */
	@Override
	public void close() throws IOException {
		try {
			out.close();
		} catch (final IOException e) {
			handleError(e);
		}
	}
	@Override
	public void flush() throws IOException {
		try {
			out.flush();
		} catch (final IOException e) {
			handleError(e);
		}
	}
	@Override
	public void write(final byte[] b) throws IOException {
		try {
			// A null array reports 0 bytes to the hooks.
			final int len = b != null ? b.length : 0;
			beforeWrite(len);
			out.write(b);
			afterWrite(len);
		} catch (final IOException e) {
			handleError(e);
		}
	}
	@Override
	public void write(final byte[] b, final int off, final int len)
			throws IOException {
		try {
			beforeWrite(len);
			out.write(b, off, len);
			afterWrite(len);
		} catch (final IOException e) {
			handleError(e);
		}
	}
	@Override
	public void write(final int b) throws IOException {
		try {
			beforeWrite(1);
			out.write(b);
			afterWrite(1);
		} catch (final IOException e) {
			handleError(e);
		}
	}
}
