package com.solvonex.client;

import java.io.InputStream;

public final class Base32InputStream extends BaseNInputStream {
    public Base32InputStream(InputStream inputStream) {
        // Same as calling the two-argument form with false for doEncode.
        this(inputStream, false);
    }

    public Base32InputStream(InputStream inputStream, boolean doEncode) {
        super(inputStream, new Base32Codec(false), doEncode);
    }

    public Base32InputStream(InputStream inputStream, boolean doEncode, int lineLength, byte[] lineSeparator) {
        // Only this form hands lineLength and lineSeparator to Base32Codec.
        super(inputStream, new Base32Codec(lineLength, lineSeparator), doEncode);
    }

}
