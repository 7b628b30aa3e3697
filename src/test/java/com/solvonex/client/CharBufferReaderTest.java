/*
 * Writes chars into a GrowingCharBuffer through ForwardingWriter, then reads them back with
 * CharBufferReader, checking mark, skip, reset and bounds.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.io.Writer;

import org.junit.jupiter.api.Test;

class CharBufferReaderTest {

	@Test
	void readsBackWhatTheWriterWrote() throws IOException {
		GrowingCharBuffer buffer = new GrowingCharBuffer();
		Writer writer = new ForwardingWriter(buffer);
		writer.write("ab");
		writer.write('c');
		writer.write("xdex", 1, 2);
		// Writes after close still reach the buffer, giving "abcdefgh" in total.
		writer.close();
		writer.write(new char[] {'f'});
		writer.write("xghx".toCharArray(), 1, 2);

		CharBufferReader reader = new CharBufferReader(buffer);
		assertEquals('a', reader.read());
		// The mark is set after 'a', so reset returns to 'b'; its limit of 0 does not stop the
		// reset after seven more chars.
		reader.mark(0);
		assertEquals(2, reader.skip(2));
		char[] chars = new char[10];
		// After 'a' and two skipped chars only five remain, so a request for 9 returns 5.
		assertEquals(5, reader.read(chars, 1, 9));
		assertEquals("defgh", new String(chars, 1, 5));
		assertFalse(reader.ready());
		assertEquals(-1, reader.read());
		assertEquals(-1, reader.read(chars, 0, 1));
		reader.reset();
		assertEquals('b', reader.read());
	}

	@Test
	void skipAndReadStayInBounds() {
		GrowingCharBuffer buffer = new GrowingCharBuffer();
		new ForwardingWriter(buffer).write("abc");
		CharBufferReader reader = new CharBufferReader(buffer);
		// A negative skip skips nothing, and a skip past the end stops at 3; a zero-length read
		// returns 0, while offset 1 with length 2 in a 2-char array is out of bounds.
		assertEquals(0, reader.skip(-1));
		assertEquals(3, reader.skip(10));
		assertEquals(0, reader.read(new char[1], 0, 0));
		assertThrows(IndexOutOfBoundsException.class, () -> reader.read(new char[2], 1, 2));
	}
}
