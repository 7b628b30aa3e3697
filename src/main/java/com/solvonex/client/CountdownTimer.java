/*
 * Counts down a duration in whole seconds, built on the millisecond elapsed time from Stopwatch.
 * setSeconds stores the duration and calls start, so remaining time and expiry are measured from
 * that call. Both constructors lead there only when a value is passed.
 */
package com.solvonex.client;

public final class CountdownTimer extends Stopwatch {
    private int duration;

    public CountdownTimer() {}

    public CountdownTimer(int seconds) {
        setSeconds(seconds);
    }

    public int getElapsedSeconds() {
        return (int) (getElapsed() / 1000);
    }

    public int getRemainingSeconds() {
        // This goes negative once the elapsed time passes the duration.
        return this.duration - this.getElapsedSeconds();
    }

    public void setSeconds(int seconds) {
        duration = seconds;
        start();
    }

    public String getTimeText() {
        int remaining = this.getRemainingSeconds();
        // Hours are dropped. For example, 125 remaining gives " 2:05", and 3725 also gives "
        // 2:05".
        int minutes = (remaining % 3600) / 60;
        int seconds = remaining % 60;
        return String.format("%2d:%02d", minutes, seconds);
    }

    public String getSecondsPart() {
        return String.format("%02d", this.getRemainingSeconds() % 60);
    }

    public boolean isExpired() {
        // Multiplying by 1000L does the math in long, so a large duration does not overflow int
        // before hasElapsed sees it.
        return hasElapsed(duration * 1000L);
    }

    /**
     * Only zeroes the duration; start is not called again.
     */
    public void clear() {
        duration = 0;
    }
}
