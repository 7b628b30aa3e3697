/*
 * A stateless output stream that fails on any write, so one shared INSTANCE can serve every
 * caller.
 */
package com.solvonex.client;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Every write throws IOException, signalling a closed stream.
 */
public final class ClosedOutputStream extends OutputStream {

    /**
     * OutputStream's array writes call this once per byte, so they fail too, but a zero-length
     * write returns without throwing.
     */
    @Override
    public void write(int b) throws IOException {
        throw new IOException("write(" + b + ") failed: stream is closed");
    }

    public static final ClosedOutputStream INSTANCE = new ClosedOutputStream();
}
