/*
 * Checks a codec for encoded words of the form =?charset?Q?text?=. Bytes of the charset that are
 * not plain text, = and ? among them, become =XX hex. The charset name is written as given and
 * read back regardless of case, and null objects pass through as null.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

class QCodecTest {

	@Test
	void encodesAndDecodesEncodedWords() throws EncoderException, DecoderException {
		QCodec codec = new QCodec();
		assertEquals("UTF-8", codec.getCharsetName());
		// In UTF-8, é is C3 A9; = is 3D and ? is 3F.
		assertEquals("=?UTF-8?Q?caf=C3=A9 =3D=3F?=", codec.encode("café =?"));
		assertEquals("café =?", codec.decode("=?UTF-8?Q?caf=C3=A9 =3D=3F?="));
		assertEquals("=?ISO-8859-1?Q?=E4?=", codec.encode("ä", "ISO-8859-1"));
		// UTF-16BE writes 'a' as 00 61, so only the zero byte needs escaping.
		assertEquals("=?UTF-16BE?Q?=00a?=", codec.encode("a", StandardCharsets.UTF_16BE));
		assertEquals("ä", codec.decodeObject("=?iso-8859-1?q?=E4?="));
		assertEquals("=?ISO-8859-1?Q?=E4?=", new QCodec("ISO-8859-1").encodeObject("ä"));
		assertNull(codec.encodeObject(null));
		assertNull(codec.decodeObject(null));
	}

	@Test
	void spacesAsUnderscores() throws EncoderException, DecoderException {
		QCodec codec = new QCodec();
		assertFalse(codec.isEncodeSpaceAsUnderscore());
		codec.setEncodeSpaceAsUnderscore(true);
		// Once underscores stand for spaces, a real underscore has to be escaped as =5F.
		assertEquals("=?UTF-8?Q?a_b=5F?=", codec.encode("a b_"));
		assertEquals("a b_", codec.decode("=?UTF-8?Q?a_b=5F?="));
	}

	@Test
	void badInputRaisesCodecExceptions() {
		QCodec codec = new QCodec();
		for (String bad : new String[] { "abc", "=?=", "=??=", "=?UTF-8?=", "=??Q?a?=", "=?UTF-8?B?YQ==?=",
				"=?UTF-8?Q?=4?=", "=?UTF-8?Q?=ZZ?=", "=?no-such?Q?a?=" }) {
			assertThrows(DecoderException.class, () -> codec.decode(bad), bad);
		}
		assertThrows(DecoderException.class, () -> codec.decodeObject(1));
		assertThrows(EncoderException.class, () -> codec.encodeObject(1));
		assertThrows(EncoderException.class, () -> codec.encode("a", "no-such"));
	}
}
