package com.solvonex.client;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * A key-binding entry that loses the focus stops waiting for a key and keeps its binding.
 */
public final class KeyBindFocusListener extends FocusAdapter {

	public final KeyBindButton button;

	public KeyBindFocusListener(KeyBindButton button) {
		this.button = button;
	}

	@Override
	public void focusLost(FocusEvent event) {
		button.listening = false;
		button.setSelected(false);
		button.setText(button.toString());
	}
}
