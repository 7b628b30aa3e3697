/*
 * Checks CountdownTimer's text, remaining time and expiry, with elapsed time set in milliseconds,
 * including values beyond the int range.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class CountdownTimerTest {
	@Test
	void countsDownAndExpires() {
		CountdownTimer t = new CountdownTimer(3725);
		// 3725 seconds is 62 minutes and 5 seconds; the text shows 2, the minutes past the whole
		// hour, padded to two places.
		assertEquals(" 2:05", t.getTimeText());
		assertEquals("05", t.getSecondsPart());
		t.setSeconds(90);
		t.setElapsed(30_000);
		assertEquals(60, t.getRemainingSeconds());
		assertFalse(t.isExpired());
		t.setElapsed(91_000);
		assertTrue(t.isExpired());
		assertEquals(-1, t.getRemainingSeconds());
		t.setSeconds(5);
		t.clear();
		assertTrue(t.isExpired());
	}

	@Test
	void spansBeyondIntMillis() {
		CountdownTimer t = new CountdownTimer(60);
		t.setElapsed(30L * 24 * 3600 * 1000);
		assertEquals(30 * 24 * 3600, t.getElapsedSeconds());
		assertTrue(t.isExpired());
		assertFalse(new CountdownTimer(30 * 24 * 3600).isExpired());
		assertTrue(new CountdownTimer().getRemainingSeconds() < 0);
	}
}
