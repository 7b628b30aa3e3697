package com.solvonex.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Close button of the key-binding window: closes it without saving.
 */
public final class KeyBindCloseListener implements ActionListener {

	public final LinksFrame frame;

	public KeyBindCloseListener(LinksFrame frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		frame.dispose();
	}
}
