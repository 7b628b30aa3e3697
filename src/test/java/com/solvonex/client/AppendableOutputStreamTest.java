/*
 * Checks that AppendableOutputStream turns each written byte into one char appended to its target,
 * through both the array write and the single-byte write.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class AppendableOutputStreamTest {
	@Test
	void appendsEachByteAsChar() throws Exception {
		AppendableOutputStream<StringBuilder> out = new AppendableOutputStream<>(new StringBuilder());
		out.write("ab".getBytes());
		out.write('c');
		assertEquals("abc", out.getTarget().toString());
	}
}
