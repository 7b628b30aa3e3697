/*
 * Tests CharsetUtil's map of six standard charsets, which is looked up without regard to case and
 * cannot be changed, and its name and null fallbacks.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.SortedMap;

import org.junit.jupiter.api.Test;

@SuppressWarnings("deprecation")
class CharsetUtilTest {

	@Test
	void allCharsetsByNameInAnyCase() {
		SortedMap<String, Charset> all = CharsetUtil.allCharsets();
		assertEquals(6, all.size());
		// The lower-case "utf-8" still finds UTF_8.
		assertEquals(StandardCharsets.UTF_8, all.get("utf-8"));
		assertEquals(StandardCharsets.ISO_8859_1, all.get("ISO-8859-1"));
		assertThrows(UnsupportedOperationException.class, () -> all.put("x", CharsetUtil.UTF_16));
		assertEquals(StandardCharsets.UTF_16BE, CharsetUtil.forNameOrDefault("UTF-16BE"));
		assertEquals(Charset.defaultCharset(), CharsetUtil.orDefault(null));
	}
}
