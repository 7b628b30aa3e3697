/*
 * Tests ByteOrderMark's constants against the JDK encoding of the BOM char, its toString form, and
 * its equality.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.Charset;
import org.junit.jupiter.api.Test;

class ByteOrderMarkTest {
	@Test
	void marksMatchTheirCharsets() {
		// Each mark's bytes must equal BOM_CHAR encoded in that mark's charset; the mark's
		// toString labels any failure.
		for (ByteOrderMark m : new ByteOrderMark[] { ByteOrderMark.UTF_8, ByteOrderMark.UTF_16LE, ByteOrderMark.UTF_16BE, ByteOrderMark.UTF_32BE, ByteOrderMark.UTF_32LE })
			assertArrayEquals(String.valueOf(ByteOrderMark.BOM_CHAR).getBytes(Charset.forName(m.getCharsetName())), m.getBytes(), m.toString());
		assertEquals("ByteOrderMark[UTF-8: 0xEF,0xBB,0xBF]", ByteOrderMark.UTF_8.toString());
	}

	@Test
	void equalityByBytesOnly() {
		// Changing the array after construction leaves the mark unchanged, and a mark with another
		// name but the same bytes equals UTF_16BE.
		int[] bytes = { 0xFE, 0xFF };
		ByteOrderMark copy = new ByteOrderMark("other", bytes);
		bytes[0] = 0;
		assertEquals(ByteOrderMark.UTF_16BE, copy);
		assertEquals(ByteOrderMark.UTF_16BE.hashCode(), copy.hashCode());
		assertNotEquals(ByteOrderMark.UTF_16LE, ByteOrderMark.UTF_32LE);
		// An empty name and a missing byte list are both refused.
		assertThrows(IllegalArgumentException.class, () -> new ByteOrderMark("", 1));
		assertThrows(IllegalArgumentException.class, () -> new ByteOrderMark("x"));
	}
}
