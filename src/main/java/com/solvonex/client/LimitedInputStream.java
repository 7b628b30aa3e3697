/*
 * Wraps a stream and reports end of stream once position reaches limit; a negative limit, the
 * default, means no cap. position counts the bytes passed through read and skip. mark and reset
 * save and restore it alongside the wrapped stream's own mark.
 */
package com.solvonex.client;

import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream
   extends InputStream
{
   private final InputStream wrapped;
   /**
    * When false, close leaves the wrapped stream open for the caller.
    */
   private boolean closeWrapped = true;
   private long markPosition = -1L;
   private final long limit;
   private long position = 0L;

   public void setCloseWrapped(boolean value)
   {
      this.closeWrapped = value;
   }

    @Override
   public synchronized void mark(int readLimit)
   {
      this.wrapped.mark(readLimit);
      this.markPosition = this.position;
   }

   public LimitedInputStream(InputStream wrapped)
   {
      this(wrapped, -1L);
   }

    @Override
   public int read(byte[] buf, int off, int len) throws IOException
   {
      if (this.limit >= 0L && this.position >= this.limit)
      {
         return -1;
      }
      else
      {
         // The request is cut to the bytes left: limit 10, position 8 and len 5 read at most 2.
         // The cast is safe because the minimum never exceeds len.
         long toRead = this.limit >= 0L ? Math.min(len, this.limit - this.position) : len;
         int count = this.wrapped.read(buf, off, (int)toRead);
         if (count == -1)
         {
            return -1;
         }
         else
         {
            this.position += count;
            return count;
         }
      }
   }

    @Override
   public long skip(long n) throws IOException
   {
      // Skips are capped the same way; position advances by what the wrapped stream actually
      // skipped.
      long toSkip = this.limit >= 0L ? Math.min(n, this.limit - this.position) : n;
      long skipped = this.wrapped.skip(toSkip);
      this.position += skipped;
      return skipped;
   }

    @Override
   public int available() throws IOException
   {
      // Reports 0 once the cap is reached, even if the wrapped stream still has data.
      return this.limit >= 0L && this.position >= this.limit ? 0 : this.wrapped.available();
   }

   public LimitedInputStream(InputStream wrapped, long limit)
   {
      this.limit = limit;
      this.wrapped = wrapped;
   }

    @Override
   public boolean markSupported()
   {
      return this.wrapped.markSupported();
   }

    @Override
   public int read(byte[] buf) throws IOException
   {
      return this.read(buf, 0, buf.length);
   }

    @Override
   public int read() throws IOException
   {
      if (this.limit >= 0L && this.position >= this.limit)
      {
         return -1;
      }
      else
      {
         int value = this.wrapped.read();
         ++this.position;
         return value;
      }
   }

    @Override
   public String toString()
   {
      return this.wrapped.toString();
   }

   public boolean isCloseWrapped()
   {
      return this.closeWrapped;
   }

    @Override
   public void close() throws IOException
   {
      if (this.closeWrapped)
      {
         this.wrapped.close();
      }
   }

    @Override
   public synchronized void reset() throws IOException
   {
      this.wrapped.reset();
      // position returns to its value at mark, so the remaining allowance matches the restored
      // stream.
      this.position = this.markPosition;
   }
}
