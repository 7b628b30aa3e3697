/*
 * Swaps a button's icon as the mouse enters and leaves it: sprite 438 is shown while the pointer
 * is over the button, and sprite 416 once it leaves.
 */
package com.solvonex.client;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;

public final class World1HoverListener extends MouseAdapter {

    public final LauncherFrame owner;
    private final JButton button;

    public World1HoverListener(LauncherFrame owner, JButton button) {
        this.owner = owner;
        this.button = button;
    }

    @Override
    public void mouseExited(MouseEvent e) {
        // A new ImageIcon is built from the sprite on every exit event.
        button.setIcon(new ImageIcon(Sprite.getSprite(416).toImage()));
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        button.setIcon(new ImageIcon(Sprite.getSprite(438).toImage()));
    }
}
