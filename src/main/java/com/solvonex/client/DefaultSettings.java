package com.solvonex.client;

public final class DefaultSettings extends ja {
	private static final long serialVersionUID = 1L;
	private Object readResolve() {
		return ja.byte_;
	}
	public DefaultSettings() {
		super.null__2(true);
		super.setVisible(false);
	}
}
