package com.solvonex.client;

import java.io.FilterWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Writer wrapper with hooks: void_ gets the count before each write, float_ after it, and void__2
 * receives any IOException.
 */
public class vb extends FilterWriter {


	public vb(Writer writer) {
		super(writer);
	}

	@Override
	public Writer append(char c) throws IOException {
		try {
			void_(1);
			out.append(c);
			float_(1);
		} catch (final IOException e) {
			void__2(e);
		}
		return this;
	}

	@Override
	public Writer append(final CharSequence csq) throws IOException {
		try {
			// A null argument counts as zero characters for the hooks.
			final int len = csq == null ? 0 : csq.length();
			void_(len);
			out.append(csq);
			float_(len);
		} catch (final IOException e) {
			void__2(e);
		}
		return this;
	}


	@Override
	public Writer append(final CharSequence csq, final int start, final int end) throws IOException {
		try {
			// The count comes from end - start, unchecked, before the underlying writer validates
			// the range.
			void_(end - start);
			out.append(csq, start, end);
			float_(end - start);
		} catch (final IOException e) {
			void__2(e);
		}
		return this;
	}


	@Override
	public void close() throws IOException {
		try {
			// close and flush call no counting hooks. Only their errors go through void__2.
			out.close();
		} catch (final IOException e) {
			void__2(e);
		}
	}


	@Override
	public void flush() throws IOException {
		try {
			out.flush();
		} catch (final IOException e) {
			void__2(e);
		}
	}


	@Override
	public void write(final char[] cbuf) throws IOException {
		try {
			final int len = cbuf == null ? 0 : cbuf.length;
			void_(len);
			out.write(cbuf);
			float_(len);
		} catch (final IOException e) {
			void__2(e);
		}
	}


	@Override
	public void write(final char[] cbuf, final int off, final int len) throws IOException {
		try {
			void_(len);
			out.write(cbuf, off, len);
			float_(len);
		} catch (final IOException e) {
			void__2(e);
		}
	}


	@Override
	public void write(final int c) throws IOException {
		try {
			void_(1);
			out.write(c);
			float_(1);
		} catch (final IOException e) {
			void__2(e);
		}
	}


	@Override
	public void write(final String str) throws IOException {
		try {
			final int len = str == null ? 0 : str.length();
			void_(len);
			out.write(str);
			float_(len);
		} catch (final IOException e) {
			void__2(e);
		}
	}


	@Override
	public void write(final String str, final int off, final int len) throws IOException {
		try {
			void_(len);
			out.write(str, off, len);
			float_(len);
		} catch (final IOException e) {
			void__2(e);
		}
	}


	/**
	 * Default hooks do nothing.
	 */
	public void void_(final int n) throws IOException {
	}

	public void float_(final int n) throws IOException {
	}

	public void void__2(final IOException e) throws IOException {
		// Rethrows by default. If an override returns normally, the write counts as finished
		// without float_ having run.
		throw e;
	}
}
