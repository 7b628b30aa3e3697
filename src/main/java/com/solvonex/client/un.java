package com.solvonex.client;

/**
 * Millisecond stopwatch. time starts at 0, so float__2 reports the whole epoch offset until a
 * start time is set.
 */
public class un {

    private long time;

    public un() {
        this.time = 0;
    }

    public un void_() {
        this.time = System.currentTimeMillis();

        return this;
    }

    public un float_(long time) {
        this.time = time;

        return this;
    }

    public un void__4(long elapsed) {
        // Backdates the start, so float__2 immediately reports elapsed.
        this.time = System.currentTimeMillis() - elapsed;

        return this;
    }

    public long void__3() {
        return this.time;
    }

    public long float__2() {
        return System.currentTimeMillis() - this.time;
    }

    public boolean void__2(long millis) {
        // Inclusive: true once exactly millis have passed.
        return float__2() >= millis;
    }
}
