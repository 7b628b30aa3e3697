/*
 * Counts bytes passed through an output stream: the inherited write methods report each byte count
 * to beforeWrite, which adds it under the object's lock, so the count includes writes that later
 * fail.
 */
package com.solvonex.client;

import java.io.OutputStream;

public final class ByteCountingStream extends HookedOutputStream {
	private long count;
	@Override
	public synchronized void beforeWrite(final int n) {
		count += n;
	}
	public synchronized long getCount() {
		return count;
	}
	public int getIntCount() {
		final long c = getCount();
		if (c > Integer.MAX_VALUE) {
			throw new ArithmeticException("The byte count " + c
					+ " is too large to be converted to an int");
		}
		return (int) c;
	}
	public synchronized long resetCount() {
		final long answer = count;
		count = 0L;
		return answer;
	}
	public int resetIntCount() {
		// The counter is already zeroed when the overflow check throws, so an oversized count is
		// lost.
		final long c = resetCount();
		if (c > Integer.MAX_VALUE) {
			throw new ArithmeticException("The byte count " + c
					+ " is too large to be converted to an int");
		}
		return (int) c;
	}
	public ByteCountingStream(final OutputStream out) {
		super(out);
		this.count = 0L;
	}
}
