/*
 * An IOException that carries, beside its message, the stage, source and target of a failed
 * operation and an optional code and reason, all fixed at construction and read back through
 * getters.
 */
package com.solvonex.client;

import java.io.IOException;

public final class DetailedIOException extends IOException {

	private static final long serialVersionUID = 1L;

	private final String code;
	private final String stage;
	private final String target;
	private final String source;
	private final String reason;

	/**
	 * Leaves code and reason null.
	 */
	public DetailedIOException(final String message, final String stage, final String source, final String target) {
		this(message, null, null, stage, source, target);
	}

	/**
	 * Code and reason come before stage, source and target here.
	 */
	public DetailedIOException(final String message, final String code, final String reason, final String stage, final String source,
			final String target) {
		super(message);
		this.code = code;
		this.reason = reason;
		this.stage = stage;
		this.source = source;
		this.target = target;
	}

	public String getStage() {
		return this.stage;
	}

	public String getTarget() {
		return this.target;
	}

	public String getCode() {
		return this.code;
	}

	public String getReason() {
		return this.reason;
	}

	public String getSource() {
		return this.source;
	}
}
