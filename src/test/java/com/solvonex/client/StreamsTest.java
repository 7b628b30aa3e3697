/*
 * Checks helpers that copy between byte and character streams through a named charset and return
 * how much they copied.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import org.junit.jupiter.api.Test;

class StreamsTest {
	@Test
	void copiesBetweenBytesAndChars() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		Streams.writeString("\u00e9t\u00e9", bytes, "UTF-16BE");
		// Each of the three characters takes two bytes in UTF-16BE, which gives 6.
		assertEquals(6, bytes.size());
		StringWriter w = new StringWriter();
		Streams.copyBytes(bytes.toByteArray(), w, "UTF-16BE");
		assertEquals(3, Streams.copy(new StringReader("abc"), w));
		assertEquals("\u00e9t\u00e9abc", w.toString());
		bytes.reset();
		Streams.writeReader(new StringReader("xy"), bytes, "UTF-8");
		// The copy reads from a snapshot of the two bytes, so writing into the same stream doubles
		// them to xyxy.
		assertEquals(2, Streams.copy(new ByteArrayInputStream(bytes.toByteArray()), bytes));
		assertEquals("xyxy", bytes.toString());
	}

	@Test
	void unknownEncodingFailsBeforeReading() throws Exception {
		StringReader r = new StringReader("abc");
		assertThrows(UnsupportedEncodingException.class, () -> Streams.writeReader(r, new ByteArrayOutputStream(), "nope"));
		// The unknown charset is rejected before anything is read, so the reader still starts at
		// 'a'.
		assertEquals('a', r.read());
	}
}
