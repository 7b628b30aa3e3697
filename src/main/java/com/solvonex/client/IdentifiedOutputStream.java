/*
 * Output stream whose I/O failures are wrapped with a random identifier unique to each instance.
 * isFromThis and handle let callers check an exception against that identifier and rethrow its
 * original cause.
 */
package com.solvonex.client;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.UUID;

public final class IdentifiedOutputStream extends HookedOutputStream {
	private final Serializable id = UUID.randomUUID();

	@Override
	public void handleError(IOException exception) throws IOException {
		// Every IOException handed in is rethrown wrapped in TaggedIOException, carrying this stream's id.
		throw new TaggedIOException(exception, id);
	}

	public boolean isFromThis(Exception exception) {
		return TaggedIOException.isTaggedWith(exception, id);
	}

	public IdentifiedOutputStream(OutputStream out) {
		super(out);
	}

	/**
	 * Rethrows the wrapped cause only if the exception carries this stream's id.
	 */
	public void handle(Exception exception) throws IOException {
		TaggedIOException.rethrowCauseIfTagged(exception, id);
	}
}
