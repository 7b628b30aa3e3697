package com.solvonex.client;

import java.io.InputStream;

/**
 * Hands the stream to rk with an al built from key and keyData, or from false when no key is
 * given. autoClose defaults to false.
 */
public final class KeyedInputStream extends rk
{
    public KeyedInputStream(InputStream stream)
    {
        this(stream, false);
    }

    public KeyedInputStream(InputStream stream, boolean autoClose, int key, byte[] keyData)
    {
        super(stream, new al(key, keyData), autoClose);
    }

    public KeyedInputStream(InputStream stream, boolean autoClose)
    {
        super(stream, new al(false), autoClose);
    }
}
