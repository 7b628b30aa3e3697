/*
 * Checks that LineEndingInputStream turns CRLF, lone CR and LF into LF. With emitLf true, the
 * output also ends with LF when the input does not.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import org.junit.jupiter.api.Test;

class LineEndingInputStreamTest {
	static String convert(String s, boolean emitLf) throws Exception {
		try (LineEndingInputStream in = new LineEndingInputStream(new ByteArrayInputStream(s.getBytes()), emitLf)) {
			return new String(in.readAllBytes());
		}
	}

	@Test
	void turnsAllEndingsIntoLf() throws Exception {
		assertEquals("a\nb\nc\nd\n", convert("a\r\nb\rc\nd", true));
		assertEquals("a\nb\nc\nd", convert("a\r\nb\rc\nd", false));
		// Two lone CRs become two LFs; they are not merged into one line ending.
		assertEquals("a\n\n", convert("a\r\r", true));
		// Input that already ends with LF gets no second one.
		assertEquals("a\n", convert("a\n", true));
		// The constructor accepts a null stream, and mark is unsupported anyway.
		assertThrows(UnsupportedOperationException.class, () -> new LineEndingInputStream(null, true).mark(1));
	}
}
