/*
 * Tests that BoundedReader reports end of input after its char limit, and that a mark's read-ahead
 * allowance also ends input until reset.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.StringReader;
import org.junit.jupiter.api.Test;

class BoundedReaderTest {
	@Test
	void endsInputAtLimit() throws Exception {
		assertEquals("abc", new BufferedReader(new BoundedReader(new StringReader("abcdef"), 3)).readLine());
		BoundedReader r = new BoundedReader(new StringReader("abcdef"), 5);
		char[] buf = new char[4];
		// Limit 5 over six chars: the first read fills all 4, the next gets the one char left,
		// then -1.
		assertEquals(4, r.read(buf, 0, 4));
		assertEquals(1, r.read(buf, 0, 4));
		assertEquals(-1, r.read(buf, 0, 4));
	}

	@Test
	void markAllowanceEndsInput() throws Exception {
		BoundedReader r = new BoundedReader(new StringReader("abcdef"), 10);
		// The limit of 10 is never reached here; after mark(3) two chars are read, the third read
		// gives -1, and reset returns to 'b'.
		r.read();
		r.mark(3);
		assertEquals('b', r.read());
		assertEquals('c', r.read());
		assertEquals(-1, r.read());
		r.reset();
		assertEquals('b', r.read());
	}
}
