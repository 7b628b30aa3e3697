package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class veTest {
	@Test
	void buildsSixCharCode() {
		ve b = new ve(null).void__3();
		b.void__2("4", false);
		b.void__2("4", false);
		b.void__2("34", false);
		assertEquals("434", b.toString());
		ve copy = b.void__3();
		b.void__2("4", true);
		b.void__2("567", false);
		assertEquals("434456", b.toString());
		copy.void_();
		assertEquals("434000", copy.toString());
		ve same = new ve(null).void__3();
		same.void__2("434000", false);
		assertEquals(copy, same);
		assertEquals(copy.hashCode(), same.hashCode());
		assertEquals("", new ve(b).toString());
	}
}
