package com.solvonex.client;

import java.io.InputStream;

public final class pk extends rk {
    public pk(InputStream inputStream) {
        // Same as calling the two-argument form with false for isixtea.
        this(inputStream, false);
    }

    public pk(InputStream inputStream, boolean isixtea) {
        super(inputStream, new xg(false), isixtea);
    }

    public pk(InputStream inputStream, boolean isixtea, int keyParam, byte[] key) {
        // Only this form hands keyParam and key to xg.
        super(inputStream, new xg(keyParam, key), isixtea);
    }

}
