/*
 * Adapts an Appendable as an OutputStream, appending each written value to the target as one char.
 */
package com.solvonex.client;

import java.io.IOException;
import java.io.OutputStream;

public final class AppendableOutputStream<T extends Appendable>
        extends OutputStream
{
    private final T target;


    @Override
    public void write(int value)
            throws IOException
    {
        // No charset decoding: 65 appends 'A'.
        this.target.append((char) value);
    }


    public AppendableOutputStream(T target)
    {
        this.target = target;
    }


    public T getTarget()
    {
        return this.target;
    }
}
