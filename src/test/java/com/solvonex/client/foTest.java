package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.Charset;
import org.junit.jupiter.api.Test;

class foTest {
	@Test
	void marksMatchTheirCharsets() {
		for (fo m : new fo[] { fo.void_, fo.try_, fo.byte_, fo.case_, fo.new_ })
			assertArrayEquals(String.valueOf(fo.super_).getBytes(Charset.forName(m.void__3())), m.void__2(), m.toString());
		assertEquals("fo[UTF-8: 0xEF,0xBB,0xBF]", fo.void_.toString());
	}

	@Test
	void equalityByBytesOnly() {
		int[] bytes = { 0xFE, 0xFF };
		fo copy = new fo("other", bytes);
		bytes[0] = 0;
		assertEquals(fo.byte_, copy);
		assertEquals(fo.byte_.hashCode(), copy.hashCode());
		assertNotEquals(fo.try_, fo.new_);
		assertThrows(IllegalArgumentException.class, () -> new fo("", 1));
		assertThrows(IllegalArgumentException.class, () -> new fo("x"));
	}
}
