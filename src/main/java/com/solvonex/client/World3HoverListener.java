/*
 * Swaps a button's icon on hover, building a fresh ImageIcon from a Sprite image at each mouse
 * event; the owner frame is held but not read here.
 */
package com.solvonex.client;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * Hover handler of world 3: sets image 442 on enter and 420 on exit.
 */
public final class World3HoverListener extends MouseAdapter {

	public final LauncherFrame owner;
	private final JButton button;

	public World3HoverListener(LauncherFrame owner, JButton button) {
		this.owner = owner;
		this.button = button;
	}

	@Override
	public void mouseExited(MouseEvent e) {
		// Each event sets a fixed image, so the icon shown depends only on the last enter or exit
		// received.
		button.setIcon(new ImageIcon(Sprite.getSprite(420).toImage()));
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		button.setIcon(new ImageIcon(Sprite.getSprite(442).toImage()));
	}
}
