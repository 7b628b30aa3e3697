/*
 * Action listener that disposes the given SettingsFrame whenever its action fires, closing that
 * window.
 */
package com.solvonex.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class DisposeListener implements ActionListener {
	public final SettingsFrame window;

	public DisposeListener(SettingsFrame window) {
		this.window = window;
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		window.dispose();
	}
}
