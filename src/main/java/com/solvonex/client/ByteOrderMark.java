/*
 * Holds a named byte order mark as a copy of its bytes, kept as ints from 0 to 255, with the five
 * Unicode marks as constants. equals compares only the bytes and ignores the name. hashCode adds
 * the bytes to the class hash, so marks that are equal also hash alike.
 */
package com.solvonex.client;

import java.io.Serializable;

/**
 * Byte order mark for one charset. The bytes are kept as ints 0-255 and narrowed only in getBytes.
 */
public final class ByteOrderMark implements Serializable {

    /**
     * Copied in the constructor, and getBytes builds a new array on each call, so callers never
     * get this array itself.
     */
    private final int[] bytes;
    public static final ByteOrderMark UTF_8 = new ByteOrderMark("UTF-8", 239, 187, 191);
    public static final ByteOrderMark UTF_16LE = new ByteOrderMark("UTF-16LE", 255, 254);
    /**
     * U+FEFF, the character whose encoding in each of these charsets gives that charset's mark.
     */
    public static final char BOM_CHAR = '\ufeff';
    public static final ByteOrderMark UTF_32BE =
            new ByteOrderMark("UTF-32BE", 0, 0, 254, 255);
    private final String name;
    /**
     * Its first two bytes equal UTF_16LE's, so a two-byte prefix alone cannot tell them apart.
     */
    public static final ByteOrderMark UTF_32LE =
            new ByteOrderMark("UTF-32LE", 255, 254, 0, 0);
    private static final long SERIAL_VERSION = 1L;
    public static final ByteOrderMark UTF_16BE = new ByteOrderMark("UTF-16BE", 254, 255);

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append('[');
        sb.append(name);
        sb.append(": ");
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append("0x");
            // Masked to 0-255 and uppercased, e.g. "ByteOrderMark[UTF-8: 0xEF,0xBB,0xBF]".
            sb.append(Integer.toHexString(0xFF & bytes[i]).toUpperCase());
        }
        sb.append(']');
        return sb.toString();
    }

    public int length() {
        return bytes.length;
    }

    public byte[] getBytes() {
        byte[] result = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            // Narrowing keeps the low eight bits, so 239 becomes the byte -17.
            result[i] = (byte) bytes[i];
        }
        return result;
    }

    public ByteOrderMark(String name, int... bytes) {
        // Both checks throw before any field is set, so a mark always has a non-empty name and at
        // least one byte.
        if ((name == null) || (name.isEmpty())) {
            throw new IllegalArgumentException("No charsetName specified");
        }

        if ((bytes == null) || (bytes.length == 0)) {
            throw new IllegalArgumentException("No bytes specified");
        }
        this.name = name;
        this.bytes = new int[bytes.length];
        // The varargs array is copied so later changes by the caller do not reach the mark.
        System.arraycopy(bytes, 0, this.bytes, 0, bytes.length);
    }

    public String getCharsetName() {
        return name;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ByteOrderMark)) {
            return false;
        }

        // The name is not compared: two marks with the same bytes under different names are equal.
        ByteOrderMark other = (ByteOrderMark) obj;
        if (bytes.length != other.length()) {
            return false;
        }
        for (int i = 0; i < bytes.length; i++) {
            if (bytes[i] != other.get(i)) {
                return false;
            }
        }
        return true;
    }

    public int get(int index) {
        // Returns the stored value in the range 0 to 255, not the signed byte. An index outside
        // the mark throws ArrayIndexOutOfBoundsException.
        return bytes[index];
    }

    @Override
    public int hashCode() {
        // Starts from the class hash and adds each byte, so UTF_8 hashes to the class hash plus
        // 239 + 187 + 191.
        int hash = this.getClass().hashCode();
        for (int b : bytes) {
            hash += b;
        }
        return hash;
    }
}
