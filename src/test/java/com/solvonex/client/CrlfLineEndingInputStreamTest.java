/*
 * Checks that the stream turns line feeds without a preceding carriage return into CRLF and, when
 * asked, ends the data with a line end.
 */
package com.solvonex.client;

import static java.nio.charset.StandardCharsets.US_ASCII;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.jupiter.api.Test;

class CrlfLineEndingInputStreamTest {

	private static String convert(String text, boolean appendEofNewline) throws IOException {
		try (InputStream in = new CrlfLineEndingInputStream(new ByteArrayInputStream(text.getBytes(US_ASCII)),
				appendEofNewline)) {
			return new String(in.readAllBytes(), US_ASCII);
		}
	}

	@Test
	void turnsLoneLineFeedsIntoCrLf() throws IOException {
		// A CR that already precedes an LF stays single, and a lone CR is left as it is.
		assertEquals("a\r\nb\r\nc\rd", convert("a\nb\r\nc\rd", false));
		assertEquals("\r\n\r\n", convert("\n\n", false));
	}

	@Test
	void completesAMissingLastLineEnd() throws IOException {
		assertEquals("a\r\nb\r\n", convert("a\nb", true));
		// A trailing CR or LF is completed to CRLF rather than followed by a second line end, and
		// empty input becomes a bare CRLF.
		assertEquals("a\r\n", convert("a\r", true));
		assertEquals("a\r\n", convert("a\n", true));
		assertEquals("\r\n", convert("", true));
		assertThrows(UnsupportedOperationException.class,
				() -> new CrlfLineEndingInputStream(InputStream.nullInputStream(), true).mark(1));
	}
}
