/*
 * Sends every write and flush to the stream handed to the superclass and then to second, and
 * closes both.
 */
package com.solvonex.client;

import java.io.IOException;
import java.io.OutputStream;

public final class TeeOutputStream
        extends HookedOutputStream
{
    public OutputStream second;


    @Override
    public void close()
            throws IOException
    {
        // The finally block closes second even if closing the first stream throws.
        try
        {
            super.close();
        }
        finally
        {
            this.second.close();
        }
    }


    /**
     * synchronized keeps one call's writes to both streams from interleaving with another call on
     * this object; if the first write throws, second is not written.
     */
    public synchronized void write(byte[] buffer, int offset, int length)
            throws IOException
    {
        super.write(buffer, offset, length);
        this.second.write(buffer, offset, length);
    }


    public TeeOutputStream(OutputStream first, OutputStream second)
    {
        super(first);
        this.second = second;
    }


    public synchronized void write(byte[] buffer)
            throws IOException
    {
        super.write(buffer);
        this.second.write(buffer);
    }


    public synchronized void write(int value)
            throws IOException
    {
        super.write(value);
        this.second.write(value);
    }


    @Override
    public void flush()
            throws IOException
    {
        super.flush();
        this.second.flush();
    }
}
