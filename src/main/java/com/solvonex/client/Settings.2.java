package com.solvonex.client;

public final class Settings extends SettingsBase {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts disabled, hidden, fixed in size, with empty name and label.
	 */
	public Settings() {
		setEnabled(false);
		setVisible(false);
		setResizable(false);
		setName("");
		setLabel("");
	}

	private Object defaultValue() {
		return SettingsBase.DEFAULT;
	}
}
