package com.solvonex.client;

public final class SimpleSettings extends ja {

	private static final long serialVersionUID = 1L;

	/**
	 * No class name, no identity hash, no field names and no brackets: the values alone, as in 1,x.
	 */
	public SimpleSettings() {
		setEnabled(false);
		setVisible(false);
		setResizable(false);
		setName("");
		setLabel("");
	}

	private Object readResolve() {
		return ja.DEFAULT;
	}
}
