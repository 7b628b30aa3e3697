/*
 * Wraps a stream so that reads run through hooks. beforeRead gets the requested count first,
 * afterRead gets the count returned or -1, and every IOException goes to handleException. The
 * defaults do nothing and rethrow, and subclasses override them. If handleException returns
 * normally, reads give -1, available gives 0 and skip gives 0. mark and markSupported pass
 * straight through without hooks.
 */
package com.solvonex.client;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class GuardedInputStream extends FilterInputStream
{
    public int read()
            throws IOException
    {
        try
        {
            // An IOException thrown by beforeRead or afterRead is inside the try, so it also
            // reaches handleException.
            beforeRead(1);
            int b = in.read();
            // Reports 1 or -1 to afterRead, not the byte value itself.
            afterRead(b != -1 ? 1 : -1);
            return b;
        } catch (IOException e) {
            handleException(e);
        }return -1;
    }

    public boolean markSupported()
    {
        return in.markSupported();
    }

    public void afterRead(int n)
            throws IOException
    {
    }

    public int read(byte[] b, int off, int len)
            throws IOException
    {
        try
        {
            beforeRead(len);
            int n = in.read(b, off, len);
            afterRead(n);
            return n;
        } catch (IOException e) {
            handleException(e);
        }return -1;
    }

    public GuardedInputStream(InputStream in)
    {
        super(in);
    }

    public int available()
            throws IOException
    {
        try
        {
            return super.available();
        } catch (IOException e) {
            handleException(e);
        }return 0;
    }

    public void beforeRead(int n)
            throws IOException
    {
    }

    public synchronized void mark(int readlimit)
    {
        in.mark(readlimit);
    }

    public int read(byte[] b)
            throws IOException
    {
        try
        {
            // A null array reports 0 to beforeRead.
            beforeRead(b != null ? b.length : 0);
            int n = in.read(b);
            afterRead(n);
            return n;
        } catch (IOException e) {
            handleException(e);
        }return -1;
    }

    public void handleException(IOException e)
            throws IOException
    {
        throw e;
    }

    public synchronized void reset()
            throws IOException
    {
        try
        {
            in.reset();
        } catch (IOException e) {
            handleException(e);
        }
    }

    public long skip(long n)
            throws IOException
    {
        try
        {
            return in.skip(n);
        } catch (IOException e) {
            handleException(e);
        }return 0L;
    }

    public void close()
            throws IOException
    {
        try
        {
            in.close();
        } catch (IOException e) {
            handleException(e);
        }
    }
}
