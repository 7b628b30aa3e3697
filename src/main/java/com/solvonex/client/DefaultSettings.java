package com.solvonex.client;

public final class DefaultSettings extends ja {
	private static final long serialVersionUID = 1L;
	private Object defaultValue() {
		return ja.byte_;
	}
	public DefaultSettings() {
		super.null__2(true);
		super.void__35(false);
	}
}
