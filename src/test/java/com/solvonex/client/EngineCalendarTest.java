/*
 * Tests GameCalendar's date and time text against fixed UTC instants, read in US Eastern time with
 * daylight saving. The helper builds a calendar and overwrites its time, so every result depends
 * only on the given instant.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Date;
import org.junit.jupiter.api.Test;

class EngineCalendarTest {

	/**
	 * Parses an ISO-8601 UTC instant and sets it on the calendar's own Calendar field.
	 */
	private static GameCalendar at(String utc) {
		GameCalendar calendar = new GameCalendar();
		calendar.calendar.setTime(Date.from(java.time.Instant.parse(utc)));
		return calendar;
	}

	@Test
	void describesTheDateInEasternTime() {
		// 03:30 UTC on 2 January 2024 is still 1 January (a Monday) at UTC-5.
		GameCalendar calendar = at("2024-01-02T03:30:00Z");
		assertEquals("Today is Monday, January 1st.", calendar.describeToday());
		assertEquals(2024, calendar.getYear());
		// 03:30 UTC minus 5 hours is 22:30 on the previous evening.
		assertEquals("22:30", calendar.formatTime());
	}

	@Test
	void daylightTimeRunsFromMarchToNovember() {
		// Noon UTC is 7 in winter at UTC-5 and 8 in summer at UTC-4.
		assertEquals(7, at("2024-01-15T12:00:00Z").getHour());
		assertEquals(8, at("2024-07-01T12:00:00Z").getHour());
		assertEquals(7, at("2024-12-20T12:00:00Z").getHour());
		// 2024: daylight time from 10 March to 3 November.
		assertEquals(7, at("2024-03-09T12:00:00Z").getHour());
		// The instants on either side of each switch date show that the offset changes between
		// those days.
		assertEquals(8, at("2024-03-11T12:00:00Z").getHour());
		assertEquals(7, at("2024-11-04T12:00:00Z").getHour());
	}

	@Test
	void twelveHourTimePadsMinutes() {
		// 20:05 UTC is 15:05 at UTC-5, which is written as 3:05PM with the minutes padded to two
		// digits.
		assertEquals("3:05PM", at("2024-01-15T20:05:00Z").formatTime12());
		assertEquals("9:45AM", at("2024-01-15T14:45:00Z").formatTime12());
	}

	@Test
	void ordinals() {
		GameCalendar calendar = new GameCalendar();
		assertEquals("1st", calendar.ordinal(1));
		assertEquals("2nd", calendar.ordinal(2));
		assertEquals("23rd", calendar.ordinal(23));
		// 11 and 112 take "th" even though their last digit is 1 or 2, while 101 takes "st".
		assertEquals("11th", calendar.ordinal(11));
		assertEquals("112th", calendar.ordinal(112));
		assertEquals("101st", calendar.ordinal(101));
	}
}
