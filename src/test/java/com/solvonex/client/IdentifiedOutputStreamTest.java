/*
 * Checks that IdentifiedOutputStream wraps the wrapped stream's IOException so that only the same
 * stream's isFromThis recognises it, with the original message kept. handle rethrows the original
 * cause for that wrapped exception and lets an unrelated exception pass without throwing.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.io.OutputStream;

import org.junit.jupiter.api.Test;

class IdentifiedOutputStreamTest {

	@Test
	void tellsItsOwnFailuresApart() {
		IOException cause = new IOException("disk full");
		IdentifiedOutputStream stream = new IdentifiedOutputStream(new FailingOutputStream(cause));
		IOException thrown = assertThrows(IOException.class, () -> stream.write(new byte[2], 0, 2));
		assertThrows(IOException.class, stream::flush);

		assertTrue(stream.isFromThis(thrown));
		assertEquals("disk full", thrown.getMessage());
		// The raw cause was never wrapped by this stream, so it does not count as its failure.
		assertFalse(stream.isFromThis(cause));
		assertFalse(new IdentifiedOutputStream(OutputStream.nullOutputStream()).isFromThis(thrown));
		assertSame(cause, assertThrows(IOException.class, () -> stream.handle(thrown)));
		assertDoesNotThrow(() -> stream.handle(cause));
	}
}
