package com.solvonex.client;

/**
 * Text capped at 6 characters, with equality and hash taken from that text. cached is cleared
 * whenever the buffer changes.
 */
public final class ve {

    private final StringBuilder buffer = new StringBuilder();
    private String cached;
    private String last = null;

    private ve() {
        this.cached = null;
    }

    /**
     * The result starts empty and copy is not read. void__3 is the method that copies content.
     */
    public ve(final ve copy) {
        this();
    }

    public void void_() {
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
        if (!(other instanceof ve)) {
            return false;
        }
        return toString().equals(other.toString());
    }

    public void void__2(final String topic, final boolean force) {
        // Skipped when the previous topic ends with this one, unless force is set, and always once
        // 6 characters are held. Overflow is cut: "abcd" plus "xyz" gives "abcdxy".
        if ((last == null || !last.endsWith(topic) || force) && buffer.length() < 6) {
            buffer.append(topic);
            if (buffer.length() > 6) {
                buffer.delete(6, buffer.length());
            }
            cached = null;
        }
        // Updated even when nothing was appended.
        last = topic;
    }

    public ve void__3() {
        final ve copy = new ve();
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
