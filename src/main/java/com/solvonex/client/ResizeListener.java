/*
 * Keeps the game area sized to a component: each resize event passes the component's new width and
 * height to GameFrame.setGameAreaSize.
 */
package com.solvonex.client;

import java.awt.Component;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

public final class ResizeListener extends ComponentAdapter {
	public final GameFrame owner;

	public ResizeListener(GameFrame owner) {
		this.owner = owner;
	}

	@Override
	public void componentResized(ComponentEvent e) {
		Component c = e.getComponent();
		GameFrame.setGameAreaSize(c.getWidth(), c.getHeight());
	}
}
