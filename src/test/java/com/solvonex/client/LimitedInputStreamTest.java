/*
 * Checks that LimitedInputStream caps how many bytes can be read and skipped from the wrapped
 * stream, keeps mark and reset working within that cap, and closes the wrapped stream only when
 * setCloseWrapped is true.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import org.junit.jupiter.api.Test;

class LimitedInputStreamTest {
	@Test
	void stopsAtLimit() throws Exception {
		// A limit of 4 over 6 bytes: only "abcd" can be read.
		LimitedInputStream in = new LimitedInputStream(new ByteArrayInputStream("abcdef".getBytes()), 4);
		assertEquals('a', in.read());
		assertEquals(2, in.skip(2));
		in.mark(10);
		byte[] b = new byte[8];
		// After 'a' and a skip of 2, only 'd' is left inside the limit, so a read of 8 returns 1
		// byte.
		assertEquals(1, in.read(b));
		assertEquals('d', b[0]);
		assertEquals(0, in.available());
		assertEquals(-1, in.read());
		assertEquals(0, in.skip(5));
		// reset restores both the position and the remaining count, so 'd' can be read again.
		in.reset();
		assertEquals('d', in.read());
		assertEquals(-1, in.read(b, 0, 8));
	}

	@Test
	void noLimitAndCloseChoice() throws Exception {
		boolean[] closed = new boolean[1];
		InputStream raw = new ByteArrayInputStream(new byte[3]) {
			@Override
			public void close() {
				closed[0] = true;
			}
		};
		// Without a limit, reads go on until the wrapped stream ends.
		LimitedInputStream in = new LimitedInputStream(raw);
		assertEquals(3, in.read(new byte[8]));
		assertEquals(-1, in.read());
		// With the flag off, close leaves the wrapped stream open; turning it on makes the next
		// close pass through.
		in.setCloseWrapped(false);
		in.close();
		assertFalse(closed[0]);
		in.setCloseWrapped(true);
		in.close();
		assertTrue(closed[0]);
	}
}
