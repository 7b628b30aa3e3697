package com.solvonex.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Click on a key-binding entry: it shows as selected and waits for the next key (qm).
 */
public final class qg implements ActionListener {

	public final KeyBindButton button;

	public qg(KeyBindButton button) {
		this.button = button;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		button.listening = true;
		button.setSelected(true);
	}
}
