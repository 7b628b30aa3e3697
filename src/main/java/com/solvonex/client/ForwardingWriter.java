package com.solvonex.client;

import java.io.Writer;

/**
 * Forwards every write to target. flush and close do nothing, so writes still reach target after
 * close.
 */
public final class ForwardingWriter extends Writer
{
    public final qa target;

    public void write(String str, int off, int len)
    {
        target.void__53(str, off, len);
    }

    public ForwardingWriter(qa target)
    {
        this.target = target;
    }

    public void close()
    {
    }

    public void write(char[] chars)
    {
        target.void__16(chars);
    }

    public void flush()
    {
    }

    public void write(String str)
    {
        target.const__3(str);
    }

    public void write(int c)
    {
        target.append((char)c);
    }

    public void write(char[] chars, int off, int len)
    {
        target.void__57(chars, off, len);
    }
}
