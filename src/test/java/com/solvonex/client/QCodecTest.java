package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

class QCodecTest {

	@Test
	void encodesAndDecodesEncodedWords() throws jd, ci {
		QCodec codec = new QCodec();
		assertEquals("UTF-8", codec.getCharsetName());
		assertEquals("=?UTF-8?Q?caf=C3=A9 =3D=3F?=", codec.void_("café =?"));
		assertEquals("café =?", codec.float__3("=?UTF-8?Q?caf=C3=A9 =3D=3F?="));
		assertEquals("=?ISO-8859-1?Q?=E4?=", codec.encode("ä", "ISO-8859-1"));
		assertEquals("=?UTF-16BE?Q?=00a?=", codec.encode("a", StandardCharsets.UTF_16BE));
		assertEquals("ä", codec.float_("=?iso-8859-1?q?=E4?="));
		assertEquals("=?ISO-8859-1?Q?=E4?=", new QCodec("ISO-8859-1").void__2("ä"));
		assertNull(codec.void__2(null));
		assertNull(codec.float_(null));
	}

	@Test
	void spacesAsUnderscores() throws jd, ci {
		QCodec codec = new QCodec();
		assertFalse(codec.isEncodeSpaceAsUnderscore());
		codec.setEncodeSpaceAsUnderscore(true);
		assertEquals("=?UTF-8?Q?a_b=5F?=", codec.void_("a b_"));
		assertEquals("a b_", codec.float__3("=?UTF-8?Q?a_b=5F?="));
	}

	@Test
	void badInputRaisesCodecExceptions() {
		QCodec codec = new QCodec();
		for (String bad : new String[] { "abc", "=?=", "=??=", "=?UTF-8?=", "=??Q?a?=", "=?UTF-8?B?YQ==?=",
				"=?UTF-8?Q?=4?=", "=?UTF-8?Q?=ZZ?=", "=?no-such?Q?a?=" }) {
			assertThrows(ci.class, () -> codec.float__3(bad), bad);
		}
		assertThrows(ci.class, () -> codec.float_(1));
		assertThrows(jd.class, () -> codec.void__2(1));
		assertThrows(jd.class, () -> codec.encode("a", "no-such"));
	}
}
