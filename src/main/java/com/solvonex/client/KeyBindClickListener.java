package com.solvonex.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Click on a key-binding entry: it shows as selected and waits for the next key (KeyBindKeyListener).
 */
public final class KeyBindClickListener implements ActionListener {

	public final KeyBindButton button;

	public KeyBindClickListener(KeyBindButton button) {
		this.button = button;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		button.listening = true;
		button.setSelected(true);
	}
}
