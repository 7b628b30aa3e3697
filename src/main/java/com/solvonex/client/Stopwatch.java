package com.solvonex.client;

/**
 * Millisecond stopwatch. startTime starts at 0, so getElapsed reports the whole epoch offset until a
 * start time is set.
 */
public class Stopwatch {

    private long startTime;

    public Stopwatch() {
        this.startTime = 0;
    }

    public Stopwatch start() {
        this.startTime = System.currentTimeMillis();

        return this;
    }

    public Stopwatch setStartTime(long startTime) {
        this.startTime = startTime;

        return this;
    }

    public Stopwatch setElapsed(long elapsed) {
        // Backdates the start, so getElapsed immediately reports elapsed.
        this.startTime = System.currentTimeMillis() - elapsed;

        return this;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public long getElapsed() {
        return System.currentTimeMillis() - this.startTime;
    }

    public boolean hasElapsed(long millis) {
        // Inclusive: true once exactly millis have passed.
        return getElapsed() >= millis;
    }
}
