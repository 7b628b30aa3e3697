package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class unTest {
	@Test
	void measuresFromStartOrBackdatedStart() {
		un w = new un().void_();
		assertFalse(w.void__2(60_000));
		assertTrue(w.void__4(5_000).void__2(5_000));
		assertTrue(w.float__2() >= 5_000 && w.float__2() < 60_000);
		assertFalse(w.float_(System.currentTimeMillis() + 10_000).void__2(0));
	}
}
