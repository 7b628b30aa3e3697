package com.solvonex.client;

import java.io.IOException;
import java.io.InputStream;

/**
 * Translates carriage returns, line feeds, and carriage-return-line-feed pairs
 * to line feeds from an underlying stream.
 *
 */
public final class LineEndingInputStream extends InputStream {

	private final InputStream in;

	/**
	 * Whether to emit a line feed at the end of the stream if there wasn't one
	 * immediately before.
	 */
	private final boolean emitLf;

	private boolean eof = false;
	private boolean lastWasCr = false;
	private boolean lastWasLf = false;

	/**
	 * @param in
	 *            the InputStream to wrap
	 * @param emitLf
	 *            whether to append a line feed at the end of the stream if there
	 *            wasn't one just prior.
	 */
	public LineEndingInputStream(InputStream in, boolean emitLf) {
		this.in = in;
		this.emitLf = emitLf;
	}

	@Override
	public synchronized void mark(int limit) {
		// Marking is refused. markSupported keeps its inherited false.
		throw new UnsupportedOperationException("Mark notsupported");
	}

	@Override
	public int read() throws IOException {
		// Captured before readNext overwrites it, so the CR-LF check sees the previous char.
		boolean priorWasCr = lastWasCr;
		if (eof) {
			return trailingNewline(priorWasCr);
		}
		int ch = readNext();
		if (eof) {
			return trailingNewline(priorWasCr);
		}
		if (this.lastWasCr) {
			// A CR is emitted as LF at once.
			return '\n';
		}
		// An LF right after a CR was already emitted for that CR, so it is dropped, e.g. "a\r\nb"
		// gives "a\nb".
		if (priorWasCr && lastWasLf) {
			return read(); // skip this one
		}
		return ch;
	}

	/**
	 * Reads the next char from this.in and updates internal state variables.
	 *
	 * @return next char from this.in
	 * @throws IOException
	 *             in the event of an underlying read error
	 */
	private int readNext() throws IOException {
		int ch = this.in.read();
		this.eof = ch == -1;
		if (this.eof) {
			return ch;
		}
		this.lastWasLf = ch == '\n';
		this.lastWasCr = ch == '\r';
		return ch;
	}

	@Override
	public void close() throws IOException {
		// Also closes the wrapped stream.
		super.close();
		this.in.close();
	}

	/**
	 * Emits a single line feed at the end of the stream if emitLf is set and the
	 * last character was neither a line feed nor a carriage return. Otherwise,
	 * just emits end-of-stream.
	 *
	 * @param wasCr
	 *            whether the last line ends with a carriage-return character.
	 * @return a line feed if one has to be appended, otherwise -1.
	 */
	private int trailingNewline(boolean wasCr) {
		// Input ending in CR gets no extra LF, since the CR already produced one.
		if (wasCr || !emitLf) {
			return -1;
		}
		if (!this.lastWasLf) {
			// Setting lastWasLf makes later reads at EOF return -1, so only one LF is appended.
			this.lastWasLf = true;
			return '\n';
		}
		return -1;
	}

}
