/*
 * Checks that EncodingOutputStream decodes written bytes into a Writer, holding back a multi-byte
 * character until its last byte arrives. Bytes that are not valid in the charset are either
 * replaced or reported.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

class EncodingOutputStreamTest {
	@Test
	void decodesBytesSplitAcrossWrites() throws Exception {
		byte[] b = "h\u00e9llo".getBytes(StandardCharsets.UTF_8);
		StringWriter w = new StringWriter();
		EncodingOutputStream out = new EncodingOutputStream(w, "UTF-8");
		out.write(b, 0, 2);
		out.flush();
		// The two bytes are h and half of the two-byte é, so the flush passes on only h.
		assertEquals("h", w.toString());
		out.write(b, 2, b.length - 2);
		out.close();
		assertEquals("h\u00e9llo", w.toString());
	}

	@Test
	void smallBufferAutoFlushAndBadInput() throws Exception {
		StringWriter w = new StringWriter();
		EncodingOutputStream out = new EncodingOutputStream(w, StandardCharsets.UTF_16, 2, true);
		// With a buffer of two and the last argument true, the UTF-16 text reaches the writer with
		// no flush or close.
		out.write("abcde".getBytes(StandardCharsets.UTF_16));
		assertEquals("abcde", w.toString());
		w = new StringWriter();
		out = new EncodingOutputStream(w, StandardCharsets.UTF_8);
		out.write(new byte[] { 'a', (byte) 0xff, 'b' });
		out.close();
		assertEquals("a?b", w.toString());
		EncodingOutputStream strict = new EncodingOutputStream(w, StandardCharsets.UTF_8.newDecoder());
		// A decoder from newDecoder reports malformed input by default, so the bad byte becomes an
		// IOException instead of '?'.
		assertThrows(IOException.class, () -> strict.write(0xff));
	}
}
