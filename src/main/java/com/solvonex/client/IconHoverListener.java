/*
 * Swaps a launcher button's icon between two sprites as the pointer enters and leaves it, building
 * a new ImageIcon from the sprite each time; owner is stored but not read here.
 */
package com.solvonex.client;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;

public final class IconHoverListener extends MouseAdapter {
	public final LauncherFrame owner;
	private final JButton button;

	public void mouseEntered(MouseEvent event) {
      this.button.setIcon(new ImageIcon(Sprite.getSprite(440).toImage()));
   }

	public void mouseExited(MouseEvent event) {
      this.button.setIcon(new ImageIcon(Sprite.getSprite(418).toImage()));
   }

	public IconHoverListener(LauncherFrame owner, JButton button) {
      this.owner = owner;
      this.button = button;
   }
}
