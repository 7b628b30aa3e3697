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
		int newWidth, newHeight;
		Component c = e.getComponent();
		newWidth = c.getWidth();
		newHeight = c.getHeight();
		GameFrame.float_(newWidth, newHeight);
	}
}
