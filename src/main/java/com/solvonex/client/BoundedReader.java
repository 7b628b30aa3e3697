/*
 * Wraps a Reader and reports end of input once limit chars have been read, counting them in
 * position. mark and reset also track that count, so a reset rewinds it to the marked point.
 */
package com.solvonex.client;

import java.io.IOException;
import java.io.Reader;

public final class BoundedReader extends Reader {

    /**
     * Stays UNMARKED (-1) until mark is called, which turns off the read-ahead check in read.
     */
    private int markPosition;
    private final int limit;
    private static final int UNMARKED = -1;
    private int markLimit;
    private final Reader in;
    private int position = 0;

    @Override
    public int read(char[] cbuf, int off, int len) throws IOException {
        // Stops at the first end of input and returns how many chars were copied, or -1 if none.
        for (int i = 0; i < len; ++i) {
            int c = read();
            if (c == -1) {
                return i == 0 ? -1 : i;
            }
            cbuf[(off + i)] = (char) c;
        }
        return len;
    }

    @Override
    public void mark(int readAheadLimit) throws IOException {
        // The allowance is measured from the current position: marking at 3 with readAheadLimit 10
        // allows 7 more chars before read returns -1.
        markLimit = (readAheadLimit - position);
        markPosition = position;
        in.mark(readAheadLimit);
    }

    public BoundedReader(Reader in, int limit) throws IOException {
        this.markPosition = UNMARKED;
        this.in = in;
        this.limit = limit;
    }

    @Override
    public void close() throws IOException {
        in.close();
    }

    @Override
    public void reset() throws IOException {
        // Rewinding the count lets the chars after the mark be read again within limit.
        position = markPosition;
        in.reset();
    }

    @Override
    public int read() throws IOException {
        if (position >= limit) {
            return -1;
        }
        // Ends reads once the read-ahead allowance set at mark is used up, even when limit has not
        // been reached.
        if ((markPosition >= 0) && ((position - markPosition) >= markLimit)) {
            return -1;
        }
        ++position;
        return in.read();
    }
}
