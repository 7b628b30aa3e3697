/*
 * Converts between bytes and text made of '0' and '1' digits, eight digits per byte. The
 * to-methods write each byte most significant bit first but place the bytes in reverse order, so
 * {1, 2} becomes "0000001000000001". The from-methods read back from the end of the input in
 * groups of eight and so undo that order. encode, decode and the Object forms all route to these
 * static methods, and decodeObject accepts byte arrays, char arrays and strings.
 */
package com.solvonex.client;

public final class BinaryTextCodec implements BinaryDecoder, BinaryEncoder {

    private static final int BIT_128 = 0x80;
    private static final int BIT_2 = 0x2;
    private static final int BIT_4 = 0x4;
    private static final int BIT_8 = 0x8;
    private static final int BIT_16 = 0x10;
    private static final char[] EMPTY_CHARS = new char[0];
    private static final byte[] EMPTY_BYTES = new byte[0];
    private static final int BIT_64 = 0x40;
    /**
     * Entry k is 1 << k, so in the conversion loops the digit for bit k lands k places before the
     * group's last slot, which puts bit 7 first.
     */
    private static final int[] BIT_MASKS =
            new int[] { 0x1, BIT_2, BIT_4, BIT_8, BIT_16, 0x20, BIT_64, BIT_128 };
    private static final int BIT_32 = 0x20;
    private static final int BIT_1 = 0x1;

    /**
     * Null gives an empty array; otherwise the text's '0'/'1' chars are packed exactly as fromAsciiChars
     * does.
     */
    public byte[] fromAsciiString(String text) {
        if (text == null) {
            return EMPTY_BYTES;
        }
        return fromAsciiChars(text.toCharArray());
    }

    // Expands each byte into eight ASCII '0'/'1' bytes, last byte first in the output
    public static byte[] toAsciiBytes(byte[] data) {
        if (isEmpty(data)) {
            return EMPTY_BYTES;
        }
        byte[] result = new byte[data.length << 3];
        // pos starts at the last slot, so data[0] fills the final eight digits and each later byte
        // fills the group before it.
        for (int i = 0, pos = result.length - 1; i < data.length; i++, pos -= 8) {
            for (int bit = 0; bit < BIT_MASKS.length; bit++) {
                if ((data[i] & BIT_MASKS[bit]) == 0) {
                    result[pos - bit] = '0';
                } else {
                    result[pos - bit] = '1';
                }
            }
        }

        return result;
    }

    // Packs '0'/'1' characters back into bytes, reading from the end of the input
    public static byte[] fromAsciiChars(char[] bits) {
        if ((bits == null) || (bits.length == 0)) {
            return EMPTY_BYTES;
        }

        // Only whole groups of eight count: with 10 digits, one byte is built from the last eight
        // and the first two are ignored.
        byte[] result = new byte[bits.length >> 3];
        for (int i = 0, pos = bits.length - 1; i < result.length; i++, pos -= 8) {
            for (int bit = 0; bit < BIT_MASKS.length; bit++) {
                // Any char other than '1', including spaces or letters, leaves the bit clear.
                if (bits[pos - bit] == '1') {
                    result[i] |= BIT_MASKS[bit];
                }
            }
        }

        return result;
    }

    /**
     * encode and decode go straight to the byte forms, so a null or empty array yields the shared
     * empty array.
     */
    @Override
    public byte[] encode(byte[] data) {
        return toAsciiBytes(data);
    }

    @Override
    public byte[] decode(byte[] data) {
        return fromAsciiBytes(data);
    }

    @Override
    public Object encodeObject(Object value) throws EncoderException {
        if (!(value instanceof byte[])) {
            throw new EncoderException("argument not a byte array");
        }
        // Unlike encode, which returns ASCII bytes, this returns the digits as a char array.
        return toAsciiChars((byte[]) value);
    }

    /**
     * Same packing as fromAsciiChars, but over ASCII bytes: a bit is set only where the byte equals the
     * code of '1'.
     */
    public static byte[] fromAsciiBytes(byte[] bits) {
        if (isEmpty(bits)) {
            return EMPTY_BYTES;
        }

        byte[] result = new byte[bits.length >> 3];
        for (int i = 0, pos = bits.length - 1; i < result.length; i++, pos -= 8) {
            for (int bit = 0; bit < BIT_MASKS.length; bit++) {
                if (bits[pos - bit] == '1') {
                    result[i] |= BIT_MASKS[bit];
                }
            }
        }

        return result;
    }

    @Override
    public Object decodeObject(Object value) throws DecoderException {
        // A null value decodes to an empty array rather than failing.
        if (value == null) {
            return EMPTY_BYTES;
        }

        if (value instanceof byte[]) {
            return fromAsciiBytes((byte[]) value);
        }
        if (value instanceof char[]) {
            return fromAsciiChars((char[]) value);
        }
        if (value instanceof String) {
            return fromAsciiChars(((String) value).toCharArray());
        }
        // Any type other than byte[], char[] or String is rejected with a checked exception.
        throw new DecoderException("argument not a byte array");
    }

    /**
     * Built from toAsciiChars, so a null or empty array gives an empty string.
     */
    public static String toAsciiString(byte[] data) {
        return new String(toAsciiChars(data));
    }

    /**
     * Char form of toAsciiBytes with the same layout, so {5} gives "00000101".
     */
    public static char[] toAsciiChars(byte[] data) {
        if (isEmpty(data)) {
            return EMPTY_CHARS;
        }
        char[] result = new char[data.length << 3];
        for (int i = 0, pos = result.length - 1; i < data.length; i++, pos -= 8) {
            for (int bit = 0; bit < BIT_MASKS.length; bit++) {
                if ((data[i] & BIT_MASKS[bit]) == 0) {
                    result[pos - bit] = '0';
                } else {
                    result[pos - bit] = '1';
                }
            }
        }

        return result;
    }

    /**
     * Null and zero-length input both count as empty.
     */
    private static boolean isEmpty(byte[] data) {
        return (data == null) || (data.length == 0);
    }
}
