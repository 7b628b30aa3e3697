/*
 * Holds the first written characters, up to 4096, in a StringWriter until it can choose a charset:
 * the encoding of an opening "<?xml ... ?>" declaration, or the default otherwise. It then opens
 * an OutputStreamWriter on out, writes the held text and passes later writes straight through; a
 * null buffer marks the choice as made.
 */
package com.solvonex.client;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class XmlCharsetWriter extends Writer {

    private final OutputStream out;
    private final String defaultEncoding;
    /**
     * detectEncoding upper-cases group 1 and drops its first and last character: a group of
     * 'utf-8' gives UTF-8.
     */
    public static final Pattern ENCODING_PATTERN = XmlDeclaration.ENCODING_PATTERN;
    private static final int HEADER_BUFFER_SIZE = 4096;
    private String encoding;
    private Writer writer;
    private StringWriter buffer = new StringWriter(HEADER_BUFFER_SIZE);

    public XmlCharsetWriter(File file) throws FileNotFoundException {
        this(file, null);
    }

    /**
     * Still undecided (under five characters, or a declaration not yet closed), so the held text
     * goes out in the default encoding.
     */
    @Override
    public void close() throws IOException {
        if (writer == null) {
            encoding = defaultEncoding;
            writer = new OutputStreamWriter(out, encoding);
            writer.write(buffer.toString());
        }
        writer.close();
    }

    public String getDefaultEncoding() {
        return defaultEncoding;
    }

    public String getEncoding() {
        return encoding;
    }

    @Override
    public void write(char[] cbuf, int off, int len) throws IOException {
        if (buffer != null) {
            detectEncoding(cbuf, off, len);
        } else {
            writer.write(cbuf, off, len);
        }
    }

    // Buffers the start of the output until the XML declaration's encoding is known
    private void detectEncoding(char[] cbuf, int off, int len) throws IOException {
        int toWrite = len;
        StringBuffer buf = buffer.getBuffer();
        // Caps the buffer at 4096: with 4000 held and 200 given, 96 are buffered and the other 104
        // go out after the decision.
        if (buf.length() + len > HEADER_BUFFER_SIZE) {
            toWrite = HEADER_BUFFER_SIZE - buf.length();
        }

        buffer.write(cbuf, off, toWrite);
        // Five characters are needed to test for "<?xml"; shorter text waits for more writes.
        if (buf.length() >= 5) {
            if (buf.substring(0, 5).equals("<?xml")) {

                int end = buf.indexOf("?>");
                if (end > 0) {
                    Matcher matcher = ENCODING_PATTERN.matcher(buf.substring(0, end));
                    if (matcher.find()) {
                        encoding = matcher.group(1).toUpperCase();
                        encoding = encoding.substring(1, encoding.length() - 1);
                    } else {
                        encoding = defaultEncoding;
                    }
                } else {

                    // No "?>" within 4096 characters falls back to the default; otherwise encoding
                    // stays null and buffering goes on.
                    if (buf.length() >= HEADER_BUFFER_SIZE) {
                        encoding = defaultEncoding;
                    }
                }
            } else {

                encoding = defaultEncoding;
            }
            if (encoding != null) {

                buffer = null;
                writer = new OutputStreamWriter(out, encoding);
                writer.write(buf.toString());
                // A capped write always leaves 4096 buffered, so one branch above has decided and
                // the cut-off part is written here.
                if (len > toWrite) {
                    writer.write(cbuf, off + toWrite, len - toWrite);
                }
            }
        }
    }

    public XmlCharsetWriter(OutputStream out) {
        this(out, null);
    }

    @Override
    public void flush() throws IOException {
        // Before the decision the text is only buffered, so there is nothing to flush.
        if (writer != null) {
            writer.flush();
        }
    }

    public XmlCharsetWriter(OutputStream out, String encoding) {
        this.out = out;
        this.defaultEncoding = (encoding != null ? encoding : "UTF-8");
    }

    public XmlCharsetWriter(File file, String encoding) throws FileNotFoundException {
        this(new FileOutputStream(file), encoding);
    }
}
