/*
 * Checks that the stream passes one large write to the wrapped stream in pieces no longer than the
 * chunk size, in the original byte order.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class ChunkedOutputStreamTest {
	@Test
	void splitsWritesIntoChunks() throws Exception {
		List<Integer> sizes = new ArrayList<>();
		ByteArrayOutputStream sink = new ByteArrayOutputStream() {
			@Override
			public void write(byte[] b, int off, int len) {
				sizes.add(len);
				super.write(b, off, len);
			}
		};
		new ChunkedOutputStream(sink, 4).write("0123456789".getBytes());
		// Ten bytes at chunk size 4 arrive as writes of 4, 4 and 2.
		assertEquals(List.of(4, 4, 2), sizes);
		assertEquals("0123456789", sink.toString());
		// A chunk size of zero is refused when the stream is built.
		assertThrows(IllegalArgumentException.class, () -> new ChunkedOutputStream(sink, 0));
	}
}
