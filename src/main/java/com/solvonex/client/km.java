package com.solvonex.client;

import java.io.IOException;
import java.io.Serializable;

/**
 * Wraps an IOException with a tag naming its source, so the source can tell its own failures apart.
 */
public final class km extends IOException {

	private static final long serialVersionUID = 1L;

	private final Serializable tag;

	public km(IOException original, Serializable tag) {
		super(original.getMessage(), original);
		this.tag = tag;
	}

	/** True when exception is a km carrying tag. */
	public static boolean void_(Exception exception, Serializable tag) {
		return exception instanceof km && tag.equals(((km) exception).tag);
	}

	/** Throws the wrapped IOException when exception is a km carrying tag; returns otherwise. */
	public static void void__3(Exception exception, Serializable tag) throws IOException {
		if (void_(exception, tag)) {
			throw (IOException) exception.getCause();
		}
	}
}
