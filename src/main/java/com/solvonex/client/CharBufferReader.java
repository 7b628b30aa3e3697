/*
 * Adapts a GrowingCharBuffer to the Reader interface using one read position and one mark. Every
 * read, ready and skip checks the position against the buffer's current length, so if that length
 * later grows, a reader that returned -1 can return chars again. close does nothing, and reading
 * continues to work after it.
 */
package com.solvonex.client;

import java.io.Reader;

/**
 * Reads the chars of buffer, by charAt, from the current position up to buffer.length().
 */
public final class CharBufferReader extends Reader {
	public final GrowingCharBuffer buffer;

	public CharBufferReader(GrowingCharBuffer buffer) {
		this.buffer = buffer;
	}

	private int position;
	/**
	 * Starts at 0, so calling reset before any mark rewinds to the start; mark ignores
	 * readAheadLimit, since the whole buffer stays reachable.
	 */
	private int markedPosition;

	@Override
	public boolean markSupported() {
		return true;
	}

	@Override
	public boolean ready() {
		if (position < buffer.length())
			return true;
		else
			return false;
	}

	@Override
	public int read() {
		if (!ready())
			return -1;
		else {
			return buffer.charAt(position++);
		}
	}

	@Override
	public void mark(int readAheadLimit) {
		markedPosition = position;
	}

	@Override
	public void reset() {
		position = markedPosition;
	}

	@Override
	public long skip(long n) {
		// Clamps the skip to the chars left: at position 8 with length 10, a request of 5 skips 2.
		// A negative n returns 0 and leaves the position alone.
		if (position + n > buffer.length())
			n = buffer.length() - position;
		if (n < 0)
			return 0;
		position += n;
		return n;
	}

	@Override
	public int read(char[] cbuf, int off, int len) {
		// The off + len < 0 test catches int overflow that the earlier sum check would miss.
		if ((off < 0) || (len < 0) || (off > cbuf.length) || (off + len > cbuf.length) || (off + len < 0)) {
			throw new IndexOutOfBoundsException();
		} else if (len == 0) {
			return 0;
		}
		if (position >= buffer.length()) {
			return -1;
		}
		// A short read returns only what is left: at position 8 with length 10, len 5 copies 2
		// chars and returns 2.
		if (position + len > buffer.length()) {
			len = buffer.length() - position;
		}
		buffer.getChars(position, position + len, cbuf, off);
		position += len;
		return len;
	}

	@Override
	public void close() {
	}

}
