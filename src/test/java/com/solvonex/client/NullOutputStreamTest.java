/*
 * Copies 5000 zero bytes into the shared discarding stream and expects the copy to report all 5000
 * bytes as written.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import org.junit.jupiter.api.Test;

class NullOutputStreamTest {
	@Test
	void discardsEverything() throws Exception {
		assertEquals(5000, Streams.copy(new ByteArrayInputStream(new byte[5000]), NullOutputStream.INSTANCE));
	}
}
