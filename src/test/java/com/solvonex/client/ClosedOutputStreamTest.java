/*
 * Checks that a write to the shared closed stream fails with an IOException whose message carries
 * the byte value, here 65.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import org.junit.jupiter.api.Test;

class ClosedOutputStreamTest {
	@Test
	void writesFailAsClosed() {
		IOException e = assertThrows(IOException.class, () -> ClosedOutputStream.INSTANCE.write(new byte[] { 65 }));
		assertEquals("write(65) failed: stream is closed", e.getMessage());
	}
}
