package com.solvonex.client;

import java.io.InputStream;

/**
 * Hands the stream to BaseNInputStream with an BaseNCodec built from key and keyData, or from false when no key is
 * given. autoClose defaults to false.
 */
public final class KeyedInputStream extends BaseNInputStream
{
    public KeyedInputStream(InputStream stream)
    {
        this(stream, false);
    }

    public KeyedInputStream(InputStream stream, boolean doEncode, int lineLength, byte[] lineSeparator)
    {
        super(stream, new BaseNCodec(lineLength, lineSeparator), doEncode);
    }

    public KeyedInputStream(InputStream stream, boolean doEncode)
    {
        super(stream, new BaseNCodec(false), doEncode);
    }
}
