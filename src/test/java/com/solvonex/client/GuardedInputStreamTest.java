/*
 * Tests GuardedInputStream: each read calls beforeRead with the requested count and afterRead with
 * the actual result. IOExceptions from the wrapped stream go to handleException, which rethrows by
 * default. The subclass built here logs every hook, and swallow decides whether errors are passed
 * on.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class GuardedInputStreamTest {
	static GuardedInputStream guarded(InputStream in, List<String> log, boolean swallow) {
		// When swallow is false, handleException falls through to the default, which rethrows.
		return new GuardedInputStream(in) {
			@Override
			public void beforeRead(int n) {
				log.add("before " + n);
			}

			@Override
			public void afterRead(int n) {
				log.add("after " + n);
			}

			@Override
			public void handleException(IOException e) throws IOException {
				log.add(e.getMessage());
				if (!swallow)
					super.handleException(e);
			}
		};
	}

	/**
	 * A stream whose read and available always fail.
	 */
	static final InputStream BROKEN = new InputStream() {
		@Override
		public int read() throws IOException {
			throw new IOException("bad");
		}

		@Override
		public int available() throws IOException {
			throw new IOException("bad");
		}
	};

	@Test
	void hooksSurroundEachRead() throws Exception {
		List<String> log = new ArrayList<>();
		GuardedInputStream in = guarded(new ByteArrayInputStream("xyz".getBytes()), log, false);
		assertEquals('x', in.read());
		// read(byte[5]) reports the requested 5 before the read and the 2 bytes actually read
		// after it.
		assertEquals(2, in.read(new byte[5]));
		// At end of stream, afterRead receives -1.
		assertEquals(-1, in.read(new byte[5], 0, 5));
		assertEquals(List.of("before 1", "after 1", "before 5", "after 2", "before 5", "after -1"), log);
	}

	@Test
	void errorsGoToHandler() throws Exception {
		List<String> log = new ArrayList<>();
		GuardedInputStream in = guarded(BROKEN, log, true);
		// With the error swallowed, read returns -1 and available returns 0, and no afterRead is
		// logged for the failed read.
		assertEquals(-1, in.read());
		assertEquals(0, in.available());
		assertEquals(List.of("before 1", "bad", "bad"), log);
		assertThrows(IOException.class, () -> guarded(BROKEN, log, false).read());
	}
}
