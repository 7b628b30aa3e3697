/*
 * Checks a millisecond stopwatch that measures from its start time. setElapsed moves the start
 * back; setStartTime can move it into the future, where not even zero has elapsed.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class StopwatchTest {
	@Test
	void measuresFromStartOrBackdatedStart() {
		Stopwatch w = new Stopwatch().start();
		assertFalse(w.hasElapsed(60_000));
		assertTrue(w.setElapsed(5_000).hasElapsed(5_000));
		assertTrue(w.getElapsed() >= 5_000 && w.getElapsed() < 60_000);
		assertFalse(w.setStartTime(System.currentTimeMillis() + 10_000).hasElapsed(0));
	}
}
