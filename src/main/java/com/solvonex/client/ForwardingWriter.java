/*
 * Writer that appends every char, string or range written to it to a GrowingCharBuffer and keeps
 * no state of its own. flush and close do nothing, so writes still work after close.
 */
package com.solvonex.client;

import java.io.Writer;

public final class ForwardingWriter extends Writer
{
    public final GrowingCharBuffer target;

    public void write(String str, int off, int len)
    {
        target.appendStringRange(str, off, len);
    }

    public ForwardingWriter(GrowingCharBuffer target)
    {
        this.target = target;
    }

    public void close()
    {
    }

    public void write(char[] chars)
    {
        target.appendChars(chars);
    }

    public void flush()
    {
    }

    public void write(String str)
    {
        target.appendString(str);
    }

    /**
     * The cast keeps the low 16 bits of c.
     */
    public void write(int c)
    {
        target.append((char)c);
    }

    public void write(char[] chars, int off, int len)
    {
        target.appendCharsRange(chars, off, len);
    }
}
