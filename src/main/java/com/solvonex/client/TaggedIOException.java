package com.solvonex.client;

import java.io.IOException;
import java.io.Serializable;

/**
 * Wraps an IOException with a tag naming its source, so the source can tell its own failures apart.
 */
public final class TaggedIOException extends IOException {

	private static final long serialVersionUID = 1L;

	private final Serializable tag;

	public TaggedIOException(IOException original, Serializable tag) {
		super(original.getMessage(), original);
		this.tag = tag;
	}

	/** True when exception is a TaggedIOException carrying tag. */
	public static boolean isTaggedWith(Exception exception, Serializable tag) {
		return exception instanceof TaggedIOException && tag.equals(((TaggedIOException) exception).tag);
	}

	/** Throws the wrapped IOException when exception is a TaggedIOException carrying tag; returns otherwise. */
	public static void rethrowCauseIfTagged(Exception exception, Serializable tag) throws IOException {
		if (isTaggedWith(exception, tag)) {
			throw (IOException) exception.getCause();
		}
	}
}
