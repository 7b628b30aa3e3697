/*
 * Wraps another Writer so that each write and append reports its character count to beforeWrite,
 * hands the call to out, and then reports the same count to afterWrite once out returns. An
 * IOException from a hook or from out, and one from flush or close, goes to handleError rather
 * than straight to the caller. Subclasses supply behaviour by overriding the three hooks. With
 * none overridden the hooks do nothing and handleError rethrows, so calls reach out unchanged.
 */
package com.solvonex.client;

import java.io.FilterWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Writer wrapper with hooks: beforeWrite gets the count before each write, afterWrite after it, and handleError
 * receives any IOException.
 */
public class HookedWriter extends FilterWriter {


	public HookedWriter(Writer writer) {
		super(writer);
	}

	@Override
	public Writer append(char c) throws IOException {
		// Only IOException is caught here and in every other method, so a NullPointerException or
		// an index error raised by out skips handleError and reaches the caller directly.
		try {
			beforeWrite(1);
			out.append(c);
			afterWrite(1);
		} catch (final IOException e) {
			handleError(e);
		}
		return this;
	}

	@Override
	public Writer append(final CharSequence csq) throws IOException {
		try {
			// A null csq reaches both hooks as a count of 0 but is still passed to out, which
			// decides what to write for it.
			final int len = csq == null ? 0 : csq.length();
			beforeWrite(len);
			out.append(csq);
			afterWrite(len);
		} catch (final IOException e) {
			handleError(e);
		}
		return this;
	}


	@Override
	public Writer append(final CharSequence csq, final int start, final int end) throws IOException {
		try {
			// The count is end - start and is taken before out sees the indexes: start 2 and end 7
			// report 5, while reversed indexes reach beforeWrite as a negative count.
			beforeWrite(end - start);
			out.append(csq, start, end);
			afterWrite(end - start);
		} catch (final IOException e) {
			handleError(e);
		}
		return this;
	}


	@Override
	public void close() throws IOException {
		try {
			// close and flush call no counting hooks. Only their errors go through handleError.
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
	public void write(final char[] cbuf) throws IOException {
		try {
			final int len = cbuf == null ? 0 : cbuf.length;
			beforeWrite(len);
			out.write(cbuf);
			afterWrite(len);
		} catch (final IOException e) {
			handleError(e);
		}
	}


	@Override
	public void write(final char[] cbuf, final int off, final int len) throws IOException {
		try {
			beforeWrite(len);
			out.write(cbuf, off, len);
			afterWrite(len);
		} catch (final IOException e) {
			handleError(e);
		}
	}


	@Override
	public void write(final int c) throws IOException {
		try {
			beforeWrite(1);
			out.write(c);
			afterWrite(1);
		} catch (final IOException e) {
			handleError(e);
		}
	}


	@Override
	public void write(final String str) throws IOException {
		try {
			final int len = str == null ? 0 : str.length();
			beforeWrite(len);
			out.write(str);
			afterWrite(len);
		} catch (final IOException e) {
			handleError(e);
		}
	}


	@Override
	public void write(final String str, final int off, final int len) throws IOException {
		try {
			beforeWrite(len);
			out.write(str, off, len);
			afterWrite(len);
		} catch (final IOException e) {
			handleError(e);
		}
	}


	/**
	 * Runs before out is called; throwing IOException here means out is not called, afterWrite
	 * does not run, and the exception goes to handleError.
	 */
	public void beforeWrite(final int n) throws IOException {
	}

	/**
	 * Runs only after out returned normally, with the same count that beforeWrite received for
	 * this call.
	 */
	public void afterWrite(final int n) throws IOException {
	}

	public void handleError(final IOException e) throws IOException {
		// Rethrows by default. If an override returns normally, the write counts as finished
		// without afterWrite having run.
		throw e;
	}
}
