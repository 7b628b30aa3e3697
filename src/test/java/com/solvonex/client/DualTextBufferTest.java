/*
 * Checks that DualTextBuffer builds two strings, each capped at five characters, and drops any
 * character that would pass the cap.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class DualTextBufferTest {

	@Test
	void buildsTwoTextsUnderOneCap() {
		DualTextBuffer buffer = new DualTextBuffer(new DualTextBufferOwner(), 5);
		buffer.appendBoth("abc");
		buffer.appendFirst("defgh");
		buffer.appendSecond('x');
		assertEquals("abcde", buffer.getFirst());
		assertEquals("abcx", buffer.getSecond());
		assertFalse(buffer.isFull());
		buffer.appendFirst('z');
		buffer.appendPair('y', 'w');
		assertEquals("abcde", buffer.getFirst());
		assertEquals("abcxw", buffer.getSecond());
		// isFull became true only once the second text also reached the cap.
		assertTrue(buffer.isFull());
		buffer.appendPair("q", "q");
		buffer.appendBoth('q');
		assertEquals("abcxw", buffer.getSecond());
	}
}
