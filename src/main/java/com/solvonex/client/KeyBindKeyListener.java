package com.solvonex.client;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * While a key-binding entry waits for a key, the key pressed becomes its binding.
 */
public final class KeyBindKeyListener extends KeyAdapter {

	public final KeyBindButton button;

	public KeyBindKeyListener(KeyBindButton button) {
		this.button = button;
	}

	@Override
	public void keyPressed(KeyEvent event) {
		if (!button.listening)
			return;
		button.keyCode = event.getKeyCode();
		button.listening = false;
		button.setSelected(false);
		button.setText(button.toString());
	}
}
