package com.solvonex.client;

import java.io.InputStream;

/**
 * Hands the stream to BaseNInputStream with a BaseNCodec built from lineLength and lineSeparator, or from false
 * when they are not given. doEncode defaults to false.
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
