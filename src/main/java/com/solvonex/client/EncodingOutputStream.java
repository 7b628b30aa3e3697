/*
 * Decodes bytes written to it into chars with a CharsetDecoder and passes them to a Writer. Each
 * write copies bytes into a 128-byte buffer in chunks and decodes as far as it can. Bytes of an
 * incomplete sequence stay buffered for the next write. Decoded chars collect in a char buffer,
 * which is emptied to the writer when full, after every write if autoFlush is set, on flush and on
 * close. close decodes with end of input and closes the writer, so it must be the last call.
 */
package com.solvonex.client;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;

public final class EncodingOutputStream extends OutputStream
{
    private final CharBuffer charBuffer;

    private final ByteBuffer byteBuffer;
    private final Writer writer;
    private final CharsetDecoder decoder;
    private final boolean autoFlush;
    private static final int DEFAULT_BUFFER_SIZE = 1024;

    /**
     * Uses the platform default charset, a 1024-char buffer and no auto flush.
     */
    @Deprecated
    public EncodingOutputStream(Writer writer)
    {
        this(writer, Charset.defaultCharset(), DEFAULT_BUFFER_SIZE, false);
    }

    public EncodingOutputStream(Writer writer, String charsetName, int bufferSize, boolean autoFlush)
    {
        this(writer, Charset.forName(charsetName), bufferSize, autoFlush);
    }

    /**
     * Decoders built from a Charset replace malformed and unmappable input with "?", so
     * decodeBytes never sees an error result for them.
     */
    public EncodingOutputStream(Writer writer, Charset charset, int bufferSize, boolean autoFlush)
    {
        this(writer, charset.newDecoder().onMalformedInput(CodingErrorAction.REPLACE)
                .onUnmappableCharacter(CodingErrorAction.REPLACE).replaceWith("?"), bufferSize, autoFlush);
    }

    public EncodingOutputStream(Writer writer, String charsetName)
    {
        this(writer, charsetName, DEFAULT_BUFFER_SIZE, false);
    }

    public EncodingOutputStream(Writer writer, Charset charset)
    {
        this(writer, charset, DEFAULT_BUFFER_SIZE, false);
    }

    public EncodingOutputStream(Writer writer, CharsetDecoder decoder)
    {
        this(writer, decoder, DEFAULT_BUFFER_SIZE, false);
    }

    /**
     * Runs only for a charset named "UTF-16". It encodes a sample string and decodes it back one
     * byte per decode call. It throws UnsupportedOperationException if decoding throws
     * IllegalArgumentException or gives back different text.
     */
    private static void checkUtf16(Charset charset)
    {
        if (!"UTF-16".equals(charset.name())) {
            return;
        }

        String text = "v\u00e9s";

        byte[] bytes = text.getBytes(charset);

        CharsetDecoder decoder = charset.newDecoder();

        ByteBuffer byteBuffer = ByteBuffer.allocate(16);

        CharBuffer charBuffer = CharBuffer.allocate(text.length());
        int length = bytes.length;

        // Each round adds one byte, flips for reading, decodes and compacts, so undecoded bytes
        // carry over. This checks that sequences split across calls decode correctly.
        for (int i = 0; i < length; i++) {
            byteBuffer.put(bytes[i]);

            byteBuffer.flip();

            boolean last = i == length - 1;
            try
            {
                decoder.decode(byteBuffer, charBuffer, last);
            } catch (IllegalArgumentException e) {
                throw new UnsupportedOperationException("UTF-16 requested when runninng on an IBM JDK with broken UTF-16 support. Please find a JDK that supports UTF-16 if you intend to use UF-16 with WriterOutputStream");
            }

            byteBuffer.compact();
        }
        // The buffer's limit is its capacity, text.length(), so toString covers the whole buffer.
        // Any char the decoder did not produce stays zero and fails the comparison.
        charBuffer.rewind();
        if (!text.equals(charBuffer.toString()))
            throw new UnsupportedOperationException("UTF-16 requested when runninng on an IBM JDK with broken UTF-16 support. Please find a JDK that supports UTF-16 if you intend to use UF-16 with WriterOutputStream");
    }

    /**
     * The byte buffer is always 128 bytes, and bufferSize sets only the char buffer capacity. A
     * negative bufferSize makes CharBuffer.allocate throw.
     */
    public EncodingOutputStream(Writer writer, CharsetDecoder decoder, int bufferSize, boolean autoFlush)
    {
        byteBuffer = ByteBuffer.allocate(128);
        checkUtf16(decoder.charset());

        this.writer = writer;
        this.decoder = decoder;
        this.autoFlush = autoFlush;
        charBuffer = CharBuffer.allocate(bufferSize);
    }

    /**
     * On overflow the char buffer is written out and decoding resumes. On underflow, compact moves
     * leftover bytes to the front and readies the buffer for the next put. Any other result,
     * possible only with a decoder passed in that reports errors, ends in IOException.
     */
    private void decodeBytes(boolean endOfInput)
            throws IOException
    {
        byteBuffer.flip();
        for (; ; )
        {
            CoderResult coderResult = decoder.decode(byteBuffer, charBuffer, endOfInput);

            if (coderResult.isOverflow()) {
                flushCharBuffer();
            }
            else
            {
                if (!coderResult.isUnderflow()) break;
                byteBuffer.compact();
                return;
            }
        }
        throw new IOException("Unexpected coder result");
    }

    /**
     * For example, 300 bytes into an empty buffer go in as 128, 128 and 44 when each round is
     * fully decoded. Leftover bytes from a split sequence shrink the next chunk.
     */
    public void write(byte[] bytes, int off, int len)
            throws IOException
    {
        while (len > 0) {
            int count = Math.min(len, byteBuffer.remaining());
            byteBuffer.put(bytes, off, count);
            decodeBytes(false);
            len -= count;
            off += count;
        }
        if (autoFlush)
            flushCharBuffer();
    }

    /**
     * Only the low 8 bits of b are written.
     */
    public void write(int b)
            throws IOException
    {
        write(new byte[] { (byte)b }, 0, 1);
    }

    public void write(byte[] b)
            throws IOException
    {
        write(b, 0, b.length);
    }

    /**
     * Bytes still waiting in the byte buffer for the rest of a sequence are not written here. They
     * stay until the next write or close.
     */
    public void flush()
            throws IOException
    {
        flushCharBuffer();
        writer.flush();
    }

    public void close()
            throws IOException
    {
        decodeBytes(true);
        flushCharBuffer();
        writer.close();
    }

    /**
     * The char buffer is never flipped, so its limit stays at capacity and rewinding to position 0
     * is enough to reuse it.
     */
    private void flushCharBuffer() throws IOException {
        if (charBuffer.position() > 0) {
            writer.write(charBuffer.array(), 0, charBuffer.position());

            charBuffer.rewind();
        }
    }
}
