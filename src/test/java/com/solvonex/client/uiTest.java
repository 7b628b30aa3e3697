package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class uiTest {
	@Test
	void vectorArithmetic() {
		ui v = new ui(7, -7, 3);
		ui copy = v.clone();
		assertSame(v, v.float_(new ui(1, 1, 1)));
		assertEquals("Vector{x=8, y=-6, z=4}", v.toString());
		assertEquals("Vector{x=7, y=-7, z=3}", copy.toString());
		assertEquals("Vector{x=1, y=1, z=1}", v.void__3(copy).toString());
		assertEquals("Vector{x=3, y=-3, z=1}", copy.void_(2f).toString());
	}
}
