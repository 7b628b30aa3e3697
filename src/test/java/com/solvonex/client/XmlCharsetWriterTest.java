/*
 * Checks that XmlCharsetWriter takes its charset from the XML declaration's encoding attribute,
 * even when the declaration is split across writes, and otherwise falls back to its default.
 */
package com.solvonex.client;

import static java.nio.charset.StandardCharsets.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class XmlCharsetWriterTest {

	/** Writes text in the given pieces through a XmlCharsetWriter with the default charset UTF-16BE. */
	private static void check(String expectedEncoding, String... pieces) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		XmlCharsetWriter writer = new XmlCharsetWriter(out, "UTF-16BE");
		for (String piece : pieces) {
			writer.write(piece);
		}
		writer.close();
		assertEquals(expectedEncoding, writer.getEncoding());
		// The bytes are decoded with the charset getEncoding reports, so a wrong choice garbles
		// the text and fails this check.
		assertEquals(String.join("", pieces), new String(out.toByteArray(), Charset.forName(expectedEncoding)));
	}

	@Test
	void theDeclarationPicksTheCharset(@TempDir File dir) throws IOException {
		File file = new File(dir, "a.xml");
		String xml = "<?xml version=\"1.0\" encoding=\"iso-8859-1\"?><a>\u00e9</a>";
		try (XmlCharsetWriter writer = new XmlCharsetWriter(file)) {
			writer.write(xml);
			assertEquals("ISO-8859-1", writer.getEncoding());
			// The file constructor defaults to UTF-8, yet the declaration's iso-8859-1 wins and is
			// reported in upper case.
			assertEquals("UTF-8", writer.getDefaultEncoding());
		}
		assertEquals(xml, new String(Files.readAllBytes(file.toPath()), ISO_8859_1));
		check("UTF-8", "<?x", "ml version='1.0' encoding='utf-8'", "?><a>\u00e9</a>");
	}

	@Test
	void otherwiseTheDefaultCharset() throws IOException {
		check("UTF-16BE", "<a>\u00e9</a>");
		check("UTF-16BE", "<?xml version=\"1.0\"?><a/>");
		check("UTF-16BE", "<a/>");
		// A declaration start followed by 5000 characters with no closing "?>" still falls back to
		// the default.
		check("UTF-16BE", "<?xml " + "x".repeat(5000));
	}
}
