package com.solvonex.client;

/**
 * Text capped at 6 characters, with equality and hash taken from that text. cached is cleared
 * whenever the buffer changes.
 */
public final class SoundexBranch {

    private final StringBuilder buffer = new StringBuilder();
    private String cached;
    private String last = null;

    private SoundexBranch() {
        this.cached = null;
    }

    /**
     * The result starts empty and copy is not read. copy() is the method that copies content.
     */
    public SoundexBranch(final SoundexBranch copy) {
        this();
    }

    public void finish() {
        // Pads to 6 with '0': "ab" becomes "ab0000".
        while (this.buffer.length() < 6) {
            this.buffer.append('0');
            this.cached = null;
        }
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SoundexBranch)) {
            return false;
        }
        return toString().equals(other.toString());
    }

    public void appendCode(final String code, final boolean force) {
        // Skipped when the previous code ends with this one, unless force is set, and always once
        // 6 characters are held. Overflow is cut: "abcd" plus "xyz" gives "abcdxy".
        if ((last == null || !last.endsWith(code) || force) && buffer.length() < 6) {
            buffer.append(code);
            if (buffer.length() > 6) {
                buffer.delete(6, buffer.length());
            }
            cached = null;
        }
        // Updated even when nothing was appended.
        last = code;
    }

    public SoundexBranch copy() {
        final SoundexBranch copy = new SoundexBranch();
        copy.buffer.append(toString());
        copy.last = last;
        return copy;
    }

    @Override
    public String toString() {
        if (this.cached == null) {
            this.cached = this.buffer.toString();
        }
        return this.cached;
    }
}
