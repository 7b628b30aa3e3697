/*
 * Checks that FailingOutputStream throws the exact IOException instance it was given from write,
 * flush and close.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import org.junit.jupiter.api.Test;

class FailingOutputStreamTest {
	@Test
	void everyCallThrowsTheGivenError() {
		IOException e = new IOException("x");
		FailingOutputStream out = new FailingOutputStream(e);
		// assertSame shows the very object is thrown, not a new one.
		assertSame(e, assertThrows(IOException.class, () -> out.write(1)));
		assertSame(e, assertThrows(IOException.class, out::flush));
		assertSame(e, assertThrows(IOException.class, out::close));
	}
}
