/*
 * Discards everything written; INSTANCE can be shared, and no write checks its array, offset or
 * length.
 */
package com.solvonex.client;

import java.io.IOException;
import java.io.OutputStream;

public final class NullOutputStream extends OutputStream {
	public static final NullOutputStream INSTANCE = new NullOutputStream();

	public void write(int value) {
   }

	public void write(byte[] data) throws IOException {
   }

	public void write(byte[] data, int offset, int length) {
   }
}
