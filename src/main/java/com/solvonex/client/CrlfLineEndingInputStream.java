/*
 * Rewrites a byte stream so that each lone LF becomes CR LF, while existing CR LF pairs and bare
 * CR bytes pass through unchanged. readRaw records whether the last byte was CR or LF, read uses
 * that to emit CR first and hold the LF in pendingLf, and eofTerminator may add a final CR LF.
 */
package com.solvonex.client;

import java.io.IOException;
import java.io.InputStream;

public final class CrlfLineEndingInputStream extends InputStream {
	public CrlfLineEndingInputStream(InputStream in, boolean appendEofNewline) {
		this.in = in;
		this.appendEofNewline = appendEofNewline;
	}

	private final InputStream in;

	private boolean pendingLf = false;
	private boolean endOfStream = false;
	private boolean lastWasCr = false;
	private boolean lastWasLf = false;

	private final boolean appendEofNewline;

	/**
	 * With appendEofNewline on, input ending in "x" yields CR then LF over two calls, input ending
	 * in a bare CR yields only LF, and input ending in LF, or a finished terminator, yields -1.
	 * Empty input gets CR LF.
	 */
	private int eofTerminator() {
		if (!appendEofNewline)
			return -1;
		else if (!lastWasLf && !lastWasCr) {
			lastWasCr = true;
			return '\r';
		} else if (!lastWasLf) {
			lastWasLf = true;
			lastWasCr = false;
			return '\n';
		} else
			return -1;
	}

	private int readRaw() throws IOException {
		int i = in.read();
		endOfStream = i == -1;
		if (endOfStream)
			return i;

		lastWasCr = i == '\r';
		lastWasLf = i == '\n';

		return i;
	}

	@Override
	public int read() throws IOException {
		if (endOfStream)
			return eofTerminator();

		if (pendingLf) {
			pendingLf = false;
			return '\n';
		}

		// Captured before readRaw overwrites lastWasCr, so an LF that follows CR is not doubled.
		boolean localLastWasCr = lastWasCr;

		int i = readRaw();
		if (endOfStream)
			return eofTerminator();

		if ((i == '\n') && !localLastWasCr) {
			pendingLf = true;
			return '\r';
		}

		return i;
	}

	@Override
	public synchronized void mark(int readlimit) {
		// markSupported keeps InputStream's false, and mark throws rather than silently doing
		// nothing.
		throw new UnsupportedOperationException("Mark not supported");
	}

	@Override
	public void close() throws IOException {
		super.close();
		in.close();
	}

}
