/*
 * Splits every array write into consecutive pieces of at most chunkSize bytes, 4096 by default,
 * and hands each piece to the wrapped stream in order.
 */
package com.solvonex.client;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ChunkedOutputStream extends FilterOutputStream{
	private final int chunkSize;
	
	private static final int DEFAULT_CHUNK_SIZE = 4096;

	public ChunkedOutputStream(OutputStream out){
		this(out, DEFAULT_CHUNK_SIZE);
	}

	public ChunkedOutputStream(OutputStream out, int chunkSize){
		super(out);
		if(chunkSize <= 0)
			throw new IllegalArgumentException();
		this.chunkSize = chunkSize;
	}

	@Override
	public void write(byte[] buffer, int off, int len) throws IOException{
		int remaining = len;
		int pos = off;
		while(remaining > 0){
			// With chunkSize 4096 and len 10000 the writes are 4096, 4096 and 1808 bytes; len 0
			// writes nothing.
			int n = Math.min(remaining, chunkSize);
			out.write(buffer, pos, n);
			remaining -= n;
			pos += n;
		}
	}
}
