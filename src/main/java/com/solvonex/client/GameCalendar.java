/*
 * Builds one calendar in a fixed zone of UTC-5 with US-style daylight saving rules, then formats
 * its fields as day and month names, ordinals and clock strings. The constructor calls initialize,
 * which creates the zone, the calendar and the list of candidate zone ids. Every getter and
 * formatter then reads that one calendar. Day and month names come from the two lowercase arrays
 * and are title-cased through TextUtil.
 */
package com.solvonex.client;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * Uses a UTC-5 raw offset with US Eastern daylight time. The fields describe the moment
 * initialize last ran, not the live clock.
 */
public final class GameCalendar {

    /**
     * Indexed by the zero-based Calendar.MONTH value, so index 0 is January.
     */
    private final String[] monthNames = new String[]{"january", "february", "march", "april", "may", "june", "july", "august", "september", "october", "november", "december"};
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday, which is 1, lands on index 0.
     */
    private final String[] dayNames = new String[]{"sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday"};
    private final int zoneOffset = -5;
    public GregorianCalendar calendar;
    public SimpleTimeZone timeZone;
    public String[] timeZoneIds;

    public GameCalendar() {
        initialize();
    }

    /**
     * For example, DAY_OF_WEEK 2 gives dayNames[1], "monday", which is then title-cased.
     */
    private String dayName(int day) {
        return TextUtil.toTitleCase(dayNames[day - 1]);
    }

    /**
     * month is the zero-based Calendar.MONTH, 0 for January.
     */
    private String monthName(int month) {
        return TextUtil.toTitleCase(monthNames[month]);
    }

    private int getMonth() {
        return calendar.get(Calendar.MONTH);
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    public int getDayOfYear() {
        return calendar.get(Calendar.DAY_OF_YEAR);
    }

    public int getWeekOfYear() {
        return calendar.get(Calendar.WEEK_OF_YEAR);
    }

    public int getDayOfWeek() {
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public String getDayName() {
        return dayName(getDayOfWeek());
    }

    public int getDayOfMonth() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public int getHour() {
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Calendar.HOUR runs from 0 to 11, so noon and midnight both read 0.
     */
    public int getHour12() {
        return calendar.get(Calendar.HOUR);
    }

    public int getMinute() {
        return calendar.get(Calendar.MINUTE);
    }

    public String getAmPm() {
        return calendar.get(Calendar.AM_PM) == 0 ? "AM" : "PM";
    }

    /**
     * field is a Calendar field constant. Its value is compared with the day of week.
     */
    public boolean isSameDayOfWeekAs(int field) {
        // calendar.get(field) reads that field from the same calendar. On Tuesday the 3rd, passing
        // Calendar.DAY_OF_MONTH compares 3 with DAY_OF_WEEK 3 and returns true.
        return calendar.get(Calendar.DAY_OF_WEEK) == calendar.get(field);
    }

    /**
     * Compares the zero-based MONTH with the value of the given field, in the same way as
     * isSameDayOfWeekAs.
     */
    public boolean isSameMonthAs(int field) {
        return calendar.get(Calendar.MONTH) == calendar.get(field);
    }

    public String getMonthName() {
        return monthName(getMonth());
    }

    /**
     * Examples: 1 gives "1st", 22 gives "22nd" and 103 gives "103rd". Because only the last two
     * digits are tested for 11 to 13, 111 gives "111th" and 113 gives "113th".
     */
    public String ordinal(int num) {

        String suffix = "th";
        int lastTwoDigits = num % 100;

        // 11, 12 and 13 always take "th"
        if (lastTwoDigits < 11 || lastTwoDigits > 13) {
            if (num % 10 == 1) {
                suffix = "st";
            }
            else {
                if(num % 10 == 2) {
                    suffix = "nd";
                } else if(num % 10 == 3){
                    suffix = "rd";
                }
            }
        }

        return Integer.toString(num) + suffix;
    }

    public String describeToday() {
        return "Today is " + dayName(getDayOfWeek()) + ", " + monthName(getMonth()) + " " + ordinal(getDayOfMonth()) + ".";
    }

    public String formatTime12() {
        // Minutes below 10 get a leading zero and the marker follows with no space. For example,
        // hour 3, minute 7 in the afternoon gives "3:07PM", and 12:05 in the afternoon gives
        // "0:05PM".
        return getHour12() + ":" + (getMinute() < 10 ? "0" + getMinute() : getMinute()) + getAmPm();
    }

    public String formatTime() {
        // This is the 24-hour form with the hour unpadded, so 9:05 gives "9:05" and 21:05 gives
        // "21:05".
        return getHour() + ":" + (getMinute() < 10 ? "0" + getMinute() : getMinute());
    }

    public void initialize() {
        // The offset in milliseconds is -5 * 3600000 = -18000000, and the returned ids are those
        // whose raw offset matches it.
        timeZoneIds = TimeZone.getAvailableIDs(zoneOffset * 60 * 60 * 1000);
        // timeZoneIds[0] needs at least one matching id. The id only names the zone; the raw
        // offset and the rules below decide the times.
        timeZone = new SimpleTimeZone(zoneOffset * 60 * 60 * 1000, timeZoneIds[0]);
        // Daylight time starts on the second Sunday of March and ends on the first Sunday of
        // November, both at 02:00, as in US Eastern time.
        timeZone.setStartRule(Calendar.MARCH, 2, Calendar.SUNDAY, 2 * 60 * 60 * 1000);
        timeZone.setEndRule(Calendar.NOVEMBER, 1, Calendar.SUNDAY, 2 * 60 * 60 * 1000);
        // GregorianCalendar(TimeZone) also uses the default locale, so WEEK_OF_YEAR and the first
        // day of the week follow that locale.
        calendar = new GregorianCalendar(timeZone);
        Date date = new Date();
        calendar.setTime(date);
    }
}
