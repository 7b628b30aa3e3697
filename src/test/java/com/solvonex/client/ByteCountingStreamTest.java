/*
 * Tests that ByteCountingStream counts the bytes of each write form, and that its int views throw
 * once the count passes Integer.MAX_VALUE.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import org.junit.jupiter.api.Test;

class ByteCountingStreamTest {
	@Test
	void countsEveryWriteForm() throws Exception {
		ByteArrayOutputStream sink = new ByteArrayOutputStream();
		ByteCountingStream out = new ByteCountingStream(sink);
		out.write(1);
		out.write(new byte[4]);
		out.write(new byte[10], 2, 3);
		// 1 + 4 + 3 bytes: the offset write counts only its length 3, not the array's 10.
		assertEquals(8, sink.size());
		assertEquals(8, out.resetIntCount());
		assertEquals(0, out.getCount());
	}

	@Test
	void intCountsRefuseOverflow() throws Exception {
		ByteCountingStream out = new ByteCountingStream(NullOutputStream.INSTANCE);
		// beforeWrite is called directly to push the count to MAX_VALUE + 1 without writing; the
		// failed reset still leaves the count at 0.
		out.beforeWrite(Integer.MAX_VALUE);
		out.beforeWrite(1);
		assertThrows(ArithmeticException.class, out::getIntCount);
		assertThrows(ArithmeticException.class, out::resetIntCount);
		assertEquals(0, out.getCount());
	}
}
