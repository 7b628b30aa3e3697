/*
 * Tests CharStack over a char array: it starts full at position 0, pop moves the position forward,
 * and push moves it back and writes there.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class CharStackTest {

	@Test
	void startsFullAndPopsFromTheFront() {
		CharStack stack = new CharStack(new BufferOwner(), "abc".toCharArray());
		assertEquals(3, stack.length());
		assertEquals('a', stack.peek());
		assertEquals('a', stack.pop());
		assertEquals(1, stack.position());
		assertEquals("bc", stack.toString());
		// getChars(1, 1) returns 'c', one past the current position, so the offset counts from the
		// position.
		assertArrayEquals(new char[] { 'c' }, stack.getChars(1, 1));
		stack.push('z');
		assertEquals('z', stack.peek());
		assertEquals("zbc", stack.toString());
	}

	@Test
	void emptiedStackRefillsFromTheEnd() {
		// The stack works on the given array itself: after three pops, push writes into data[2].
		char[] data = new char[3];
		CharStack stack = new CharStack(new BufferOwner(), data);
		stack.pop();
		stack.pop();
		stack.pop();
		assertEquals("", stack.toString());
		stack.push('x');
		assertEquals(2, stack.position());
		assertEquals('x', data[2]);
		assertEquals("x", stack.toString());
	}
}
