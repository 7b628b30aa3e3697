/*
 * Checks a stream that passes every write, flush and close on to two streams, the first one before
 * the second.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.junit.jupiter.api.Test;

class TeeOutputStreamTest {

	@Test
	void writesReachBothStreams() throws IOException {
		ByteArrayOutputStream first = new ByteArrayOutputStream();
		ByteArrayOutputStream second = new ByteArrayOutputStream();
		try (TeeOutputStream tee = new TeeOutputStream(first, second)) {
			tee.write('a');
			tee.write("bc".getBytes());
			// Offset 1 and length 2 of xdey select de.
			tee.write("xdey".getBytes(), 1, 2);
			tee.flush();
		}
		assertEquals("abcde", first.toString());
		assertEquals("abcde", second.toString());
	}

	@Test
	void aFailingFirstStreamStopsTheWriteButNotTheClose() {
		boolean[] closed = {false};
		ByteArrayOutputStream second = new ByteArrayOutputStream() {
			@Override
			public void close() {
				closed[0] = true;
			}
		};
		TeeOutputStream tee = new TeeOutputStream(new FailingOutputStream(), second);
		assertThrows(IOException.class, () -> tee.write('a'));
		// The failure in the first stream stops the byte before it reaches the second.
		assertEquals(0, second.size());
		assertThrows(IOException.class, tee::close);
		// close still reaches the second stream and still reports the failure as an IOException.
		assertTrue(closed[0]);
	}
}
