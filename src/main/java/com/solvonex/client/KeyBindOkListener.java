package com.solvonex.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * OK button of the key-binding window: saves every binding and the Esc flag, then closes it.
 */
public final class KeyBindOkListener implements ActionListener {

	public final LinksFrame frame;

	public KeyBindOkListener(LinksFrame frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		LinksFrame.saveSettings();
		frame.dispose();
	}
}
