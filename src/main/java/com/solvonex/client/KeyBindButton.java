/*
 * A Swing button that shows and stores one key binding. keyCode is the current key, -1 meaning
 * none, and reset restores defaultKeyCode. index and group are only stored. init must follow
 * construction: it sets the label, the two sprite icons and the styling, and attaches click, key
 * and focus listeners that each receive this button.
 */
package com.solvonex.client;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingConstants;

public final class KeyBindButton extends JButton {
	public KeyBindButton(int keyCode, int defaultKeyCode, int index, int group) {
		this.listening = false;
		this.keyCode = keyCode;
		this.defaultKeyCode = defaultKeyCode;
		this.index = index;
		this.group = group;
	}

	/**
	 * The label is not tied to keyCode, so it is refreshed after every change.
	 */
	public void reset() {
		this.keyCode = this.defaultKeyCode;
		this.setText(this.toString());
	}

	public void init() {
		this.setText(this.toString());
		this.setFocusPainted(false);
		this.setBorder(BorderFactory.createEmptyBorder(2, 3, 2, 3));
		this.setContentAreaFilled(false);
		this.setIcon(new ImageIcon(Sprite.getSprite(988).toImage()));
		this.setSelectedIcon(new ImageIcon(Sprite.getSprite(283).toImage()));
		this.setForeground(new Color(255, 138, 31));
		this.setFont(new Font("Dialog", Font.PLAIN, 11));
		// The text is centred over the icon.
		this.setHorizontalTextPosition(SwingConstants.CENTER);
		this.addActionListener(new KeyBindClickListener(this));
		this.addKeyListener(new KeyBindKeyListener(this));
		this.addFocusListener(new KeyBindFocusListener(this));
	}

	public String toString() {
		// -1 shows as "None"; any other code uses the platform's key name from
		// KeyEvent.getKeyText.
		return this.keyCode == -1 ? "None" : KeyEvent.getKeyText(this.keyCode);
	}

	public boolean listening;
	public int keyCode;
	public final int defaultKeyCode;

	public final int index;

	public final int group;
}
